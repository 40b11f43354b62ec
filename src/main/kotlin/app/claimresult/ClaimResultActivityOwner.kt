package app.claimresult

import app.fragmentowner.FragmentOwnerProducer

/** The activity owner of a claim page's shared view models. */
typealias ClaimResultActivityOwner = FragmentOwnerProducer
