package app.mivator.injection

import app.fragmentowner.FragmentOwnerProducer

/** The activity owner of a claim page's shared view models. */
typealias PairActivityOwner = FragmentOwnerProducer
