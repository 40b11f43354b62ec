/*
 * Wraps the WeatherPrefs handed in, keeping them as a public property.
 */
package data

import weather.WeatherPrefs

class SettingsStore(
    val prefs: WeatherPrefs
)
