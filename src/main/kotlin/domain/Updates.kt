package domain

import data.ConfigInteractor

class Updates(
    val interactor: ConfigInteractor
)
