/*
 * Implements StationRepository. It holds the API service, WeatherPrefs, a DeviceRepository and a
 * CoroutineContextProvider for dispatchers.
 */
package data

import api.ApiService
import coroutines.CoroutineContextProvider
import domain.DeviceRepository
import domain.StationRepository
import weather.WeatherPrefs

class StationRepositoryImpl(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val deviceRepository: DeviceRepository,
    val dispatchers: CoroutineContextProvider
) : StationRepository
