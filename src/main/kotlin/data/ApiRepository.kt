/*
 * Holds the main and auth APIs, WeatherPrefs and a Moshi instance.
 */
package data

import api.ApiService
import api.AuthService
import com.squareup.moshi.Moshi
import weather.WeatherPrefs

class ApiRepository(
    val api: ApiService,
    val authApi: AuthService,
    val prefs: WeatherPrefs,
    val moshi: Moshi
)
