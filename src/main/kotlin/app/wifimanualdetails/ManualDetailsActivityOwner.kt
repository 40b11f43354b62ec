package app.wifimanualdetails

import app.fragmentowner.FragmentOwnerProducer

/** The activity owner of a claim page's shared view models. */
typealias ManualDetailsActivityOwner = FragmentOwnerProducer
