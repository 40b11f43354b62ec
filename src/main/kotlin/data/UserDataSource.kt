package data

import api.ApiService
import api.AuthService
import com.britelio.data.network.LogoutBody
import kotlinx.coroutines.runBlocking
import weather.WeatherPrefs

class UserDataSource(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val auth: AuthService
) {
    /** Ends the session at the backend, then forgets the stored tokens and user. */
    fun logout() {
        prefs.getAuthToken().onRight {
            runBlocking { auth.logout(LogoutBody(it.access, prefs.getInstallationId().getOrNull())) }
        }
        prefs.clearAuthToken()
        prefs.user = null
        prefs.userId = null
    }
}
