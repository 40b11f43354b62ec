package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Tries a GET once more when the network fails; other calls fail at once. */
class RetryPolicy : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (e: IOException) {
        if (chain.request().method != "GET" || chain.call().isCanceled()) throw e
        chain.proceed(chain.request())
    }
}
