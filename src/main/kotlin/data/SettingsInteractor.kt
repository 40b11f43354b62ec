/*
 * Keeps the WeatherPrefs passed in, exposed as a public property.
 */
package data

import weather.WeatherPrefs

class SettingsInteractor(
    val prefs: WeatherPrefs
)
