/*
 * Signs a user in through the auth API with a username and password.
 */
package data

import analytics.bridge.AppSettings
import api.AuthService
import com.britelio.data.models.toResponse
import com.britelio.data.network.LoginBody
import weather.WeatherPrefs

class SessionInteractor(
    val authApi: AuthService,
    val prefs: WeatherPrefs,
    val analytics: AppSettings
) {
    /**
     * Wraps the pair in a LoginBody and turns the call's result into an ApiResponse.
     */
    suspend fun login(username: String, password: String) = authApi.login(LoginBody(username, password)).toResponse()
}
