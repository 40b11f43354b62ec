package domain

import api.ApiService
import weather.WeatherPrefs

class ObservationRepository(
    val api: ApiService,
    val prefs: WeatherPrefs
)
