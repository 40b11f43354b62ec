package interceptor

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import weather.WeatherPrefs

/** Answers the API's 401: the stored tokens no longer hold, so the user is signed out. */
class ResponseHandler(val prefs: WeatherPrefs) : okhttp3.Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        prefs.clearAuthToken()
        return null
    }
}
