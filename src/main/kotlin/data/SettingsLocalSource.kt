/*
 * Holds WeatherPrefs as its one constructor property, exposed publicly.
 */
package data

import weather.WeatherPrefs

class SettingsLocalSource(
    val prefs: WeatherPrefs
)
