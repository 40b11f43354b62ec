package domain

import api.ApiService
import coroutines.CoroutineContextProvider
import weather.WeatherPrefs

class RemoteRepository(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val dispatchers: CoroutineContextProvider
)
