package domain

import data.LocationInteractor

class LocationUseCase(
    val interactor: LocationInteractor
)
