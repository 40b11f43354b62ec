/*
 * Holds only WeatherPrefs, given at construction, as a public property.
 */
package data

import weather.WeatherPrefs

class ForecastLocalSource(
    val prefs: WeatherPrefs
)
