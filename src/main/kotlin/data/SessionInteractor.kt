package data

import analytics.bridge.AppSettings
import api.AuthService
import weather.WeatherPrefs

class SessionInteractor(
    val authApi: AuthService,
    val prefs: WeatherPrefs,
    val analytics: AppSettings
)
