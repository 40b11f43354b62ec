package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import weather.WeatherPrefs

/** On the sign-in API: a call that carried the stored tokens and was refused signs the user out. */
class UnauthorizedInterceptor(val prefs: WeatherPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && chain.request().header("Authorization") != null) prefs.clearAuthToken()
        return response
    }
}
