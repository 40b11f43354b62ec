/*
 * Checks that Retrofit calls built with ResultCallAdapterFactory never throw and instead return an
 * ApiResult, for both suspend functions and Deferred returns. A MockWebServer queues one canned
 * response per call, and the tests cover four outcomes: a parsed success, a server error with its
 * decoded body, a dropped connection and an unparseable body.
 */
package network.result

import com.britelio.data.models.Wallet
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

class ResultCallAdapterFactoryTest {
    /**
     * The same endpoint is declared both as a suspend function and as a Deferred, so both adapter
     * paths are covered.
     */
    interface Api {
        @GET("wallet")
        suspend fun wallet(): ApiResult<Wallet, Map<String, Any>>

        @GET("wallet")
        fun walletAsync(): Deferred<ApiResult<Wallet, Map<String, Any>>>
    }

    private val server = MockWebServer()
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(ResultCallAdapterFactory(0))
        .build()
        .create(Api::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun everyOutcomeBecomesAnApiResult() = runBlocking {
        // A 2xx body is decoded by Moshi into Wallet and returned as Success.
        server.enqueue(MockResponse().setBody("""{"address":"0xabc","updatedAt":12}"""))
        val success = api.wallet() as Success
        assertEquals(Wallet("0xabc", 12L), success.body)

        // A non-2xx status becomes ServerError, keeping the status code and the error body decoded
        // into the second type parameter.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"code":"Unauthorized"}"""))
        val error = api.wallet() as ServerError
        assertEquals(401, error.code)
        assertEquals(mapOf("code" to "Unauthorized"), error.body)

        // The server drops the connection before answering, which yields NetworkError.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertTrue(api.wallet() is NetworkError)

        // "soon" cannot be read as the numeric updatedAt, so the parse failure yields
        // UnknownError.
        server.enqueue(MockResponse().setBody("""{"updatedAt":"soon"}"""))
        assertTrue(api.wallet() is UnknownError)
    }

    @Test
    fun deferredCallsCompleteWithTheResult() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"address":"0xdef"}"""))
        // A missing updatedAt field comes back as null in the Wallet.
        assertEquals(Wallet("0xdef", null), (api.walletAsync().await() as Success).body)
    }
}
