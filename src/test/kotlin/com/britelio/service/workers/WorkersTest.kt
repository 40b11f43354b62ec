/*
 * Runs the push-token worker and the API client against a backend started for each test. Property
 * initializers and the init block run in declaration order, so the base URL is stored and the test
 * WorkManager is set up before the WeatherPrefs at 401 is taken from Koin. One test checks that
 * the worker sends the device's push token under its installation id. The other checks that an
 * unknown access token is renewed once through the refresh token, and that a refused refresh ends
 * in a 401 and removes the stored tokens.
 */
package com.britelio.service.workers

import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import api.ApiService
import backend.Backend
import com.britelio.data.network.AuthToken
import com.britelio.data.network.FcmTokenBody
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import network.result.ServerError
import network.result.Success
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
class WorkersTest {
    private val backend = Backend().start()
    private val app = RuntimeEnvironment.getApplication()
    private val account = backend.addAccount("ann@example.com", "secret")

    init {
        app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.url).commit()
        // SynchronousExecutor runs work on the calling thread, so work finishes before the call
        // that starts it returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /**
     * Declared after the init block, so it is created only once the base URL above has been
     * stored.
     */
    private val prefs = GlobalContext.get().get<WeatherPrefs>()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun thePushTokenReachesTheBackend() = runBlocking {
        backend.addSession(account.email, "access", "refresh")
        prefs.saveAuthToken(AuthToken("access", "refresh"))
        // doWork is called directly inside runBlocking, so no scheduling is involved.
        val result = TestListenableWorkerBuilder<RefreshFcmApiWorker>(app).build().doWork()
        assertEquals(ListenableWorker.Result.success(), result)
        val installation = prefs.getInstallationId().getOrNull()!!
        // The backend keeps push tokens by installation id; the token sent must equal the one
        // FirebaseMessaging reports for the app.
        assertEquals(FirebaseMessaging.getInstance(app).token.result, account.pushTokens[installation])
    }

    @Test
    fun anExpiredSessionIsRenewedOnceThenSignedOut() = runBlocking {
        val api = GlobalContext.get().get<ApiService>()
        // The backend knows only first-access, so the stored access token expired is refused and
        // the client must renew it with refresh.
        backend.addSession(account.email, "first-access", "refresh")
        prefs.saveAuthToken(AuthToken("expired", "refresh"))
        assertTrue(api.setFcmToken(FcmTokenBody("phone", "push")) is Success)
        // After the renewal and retry the stored refresh token differs from refresh, so the
        // renewed pair was saved.
        assertTrue(prefs.getAuthToken().getOrNull()!!.refresh != "refresh")

        // The backend has no session for refused, so the renewal fails too.
        prefs.saveAuthToken(AuthToken("expired", "refused"))
        assertEquals(401, (api.setFcmToken(FcmTokenBody("phone", "push")) as ServerError).code)
        // The failed renewal also removed the stored tokens, so getAuthToken returns Left.
        assertTrue(prefs.getAuthToken().isLeft())
    }
}
