/*
 * Holds the API service and WeatherPrefs, both passed in.
 */
package data

import api.ApiService
import weather.WeatherPrefs

class AlertHistoryRepositoryImpl(
    val api: ApiService,
    val prefs: WeatherPrefs
)
