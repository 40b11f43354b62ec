package domain

import data.LocationInteractor

class Location2(
    val interactor: LocationInteractor
)
