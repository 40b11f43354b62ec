/*
 * Holds the API service and WeatherPrefs as its two properties.
 */
package data

import api.ApiService
import weather.WeatherPrefs

class DeviceService(
    val api: ApiService,
    val prefs: WeatherPrefs
)
