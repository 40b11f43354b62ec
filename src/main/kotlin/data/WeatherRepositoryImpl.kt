/*
 * Holds the API service, WeatherPrefs, the forecast and observation repositories and a
 * CoroutineContextProvider, all as public constructor properties.
 */
package data

import api.ApiService
import coroutines.CoroutineContextProvider
import domain.ForecastRepository
import domain.ObservationRepository
import weather.WeatherPrefs

class WeatherRepositoryImpl(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val forecastRepository: ForecastRepository,
    val observationRepository: ObservationRepository,
    val dispatchers: CoroutineContextProvider
)
