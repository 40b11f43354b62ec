/*
 * Keeps the WeatherPrefs handed to it as its single property.
 */
package data

import weather.WeatherPrefs

class LocationListInteractor(
    val prefs: WeatherPrefs
)
