package datasource

import com.britelio.data.network.AuthToken
import weather.WeatherPrefs

/** Reads and writes the app's stored settings and session in the session store [cacheService]. */
class PreferencesDataSourceImpl(val cacheService: WeatherPrefs) {
    fun saveAuthToken(token: AuthToken) = cacheService.saveAuthToken(token)
}
