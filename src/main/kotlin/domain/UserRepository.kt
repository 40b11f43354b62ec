package domain

import api.ApiService
import weather.WeatherPrefs

class UserRepository(
    val api: ApiService,
    val prefs: WeatherPrefs
)
