package domain

import data.SettingsInteractor

class Settings(
    val interactor: SettingsInteractor
)
