package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import weather.WeatherPrefs

/** Sends the app's installation id, once one is stored, with every call. */
class InstallationIdInterceptor(val prefs: WeatherPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        prefs.getInstallationId().onRight { request.header("X-Installation-Id", it) }
        return chain.proceed(request.build())
    }
}
