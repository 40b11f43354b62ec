package headers

import app.core.BuildInfo
import okhttp3.Interceptor
import okhttp3.Response
import weather.WeatherPrefs

/** Sends the device's user agent on every call, and the access token while a user is signed in. */
class RequestHeaders(val prefs: WeatherPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", "Android ${BuildInfo.release}; ${BuildInfo.manufacturer} ${BuildInfo.model}")
        prefs.getAuthToken().onRight {
            if (chain.request().header("Authorization") == null) request.header("Authorization", "Bearer ${it.access}")
        }
        return chain.proceed(request.build())
    }
}
