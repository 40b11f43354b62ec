/*
 * Holds a TokenRepositoryImpl and WeatherPrefs, both given at construction.
 */
package data

import weather.WeatherPrefs

class TokenInteractor(
    val repository: TokenRepositoryImpl,
    val prefs: WeatherPrefs
)
