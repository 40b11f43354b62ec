package domain

import api.ApiService
import weather.WeatherPrefs

class DeviceRepository(
    val api: ApiService,
    val prefs: WeatherPrefs
)
