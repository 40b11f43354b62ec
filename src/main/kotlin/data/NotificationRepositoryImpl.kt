/*
 * Holds the API service and WeatherPrefs, both given at construction.
 */
package data

import api.ApiService
import weather.WeatherPrefs

class NotificationRepositoryImpl(
    val api: ApiService,
    val prefs: WeatherPrefs
)
