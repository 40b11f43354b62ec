/*
 * Robolectric tests of the network stack against a local fake backend whose URL is stored as
 * api_base_url in the constructor. One test takes ApiService through a success, a 400 validation
 * error and a stopped server. The other checks that TokenAuthenticator sends a refused request
 * again with the stored token.
 */
package api

import android.content.Context
import backend.Backend
import com.britelio.data.models.ErrorResponse
import com.britelio.data.network.FcmTokenBody
import interceptor.TokenAuthenticator
import kotlinx.coroutines.runBlocking
import network.result.NetworkError
import network.result.ServerError
import network.result.Success
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import weather.WeatherPrefs

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val backend = Backend().start()
    private val app = RuntimeEnvironment.getApplication()

    init {
        // commit writes synchronously, so the base URL is stored before any test body runs.
        app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.url).commit()
    }

    @After
    fun stop() {
        backend.stop()
        // stopKoin clears the global container, so the next test gets a fresh one.
        stopKoin()
    }

    @Test
    fun signedInCallsReachTheBackend() = runBlocking {
        val account = backend.addAccount("ann@example.com", "secret")
        backend.addSession(account.email, "access", "refresh")
        val koin = GlobalContext.get()
        // The stored tokens match the session added to the backend, so requests carry a bearer
        // token the backend accepts.
        koin.get<WeatherPrefs>().saveAuthToken(com.britelio.data.network.AuthToken("access", "refresh"))
        val api = koin.get<ApiService>()

        assertTrue(api.setFcmToken(FcmTokenBody("phone", "push-1")) is Success)
        assertEquals("push-1", account.pushTokens["phone"])

        // An empty push token is refused with 400, and the error body is parsed into
        // ErrorResponse.
        val refused = api.setFcmToken(FcmTokenBody("phone", "")) as ServerError
        assertEquals(400, refused.code)
        assertEquals(ErrorResponse("Validation", "Validation"), refused.body)

        // With the server stopped the call cannot connect, and it yields NetworkError rather than
        // throwing.
        backend.stop()
        assertTrue(api.setFcmToken(FcmTokenBody("phone", "push-2")) is NetworkError)
    }

    @Test
    fun aRequestWhoseTokenARefreshReplacedMeanwhileGoesAgainWithTheStoredOne() {
        GlobalContext.get().get<WeatherPrefs>().saveAuthToken(com.britelio.data.network.AuthToken("new", "refresh"))
        // The request carries the stale old token while the preferences already hold new.
        val sent = Request.Builder().url(backend.url + "api/v1/me/devices").header("Authorization", "Bearer old").build()
        val refused = Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // authenticate returns the request to retry, or null to give up; the !! turns a null into
        // a test failure.
        val again = GlobalContext.get().get<TokenAuthenticator>().authenticate(null, refused)!!
        assertEquals("Bearer new", again.header("Authorization"))
    }
}
