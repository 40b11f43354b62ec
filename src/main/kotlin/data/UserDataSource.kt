package data

import api.ApiService
import weather.WeatherPrefs

class UserDataSource(
    val api: ApiService,
    val prefs: WeatherPrefs
)
