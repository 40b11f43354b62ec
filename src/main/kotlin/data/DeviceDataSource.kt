package data

import api.ApiService
import weather.WeatherPrefs

class DeviceDataSource(
    val api: ApiService,
    val prefs: WeatherPrefs
)
