package com.britelio.service.workers

import analytics.bridge.AppSettings
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.AuthService
import com.britelio.data.network.LogoutBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import weather.WeatherPrefs

/**
 * Signs the user out when the backend no longer accepts their session: tells the backend, then
 * forgets the tokens and the cached user, so the app starts signed out.
 */
class ForceLogoutWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val auth: AuthService by inject()
    private val prefs: WeatherPrefs by inject()
    private val analytics: AppSettings by inject()

    override suspend fun doWork(): Result {
        prefs.getAuthToken().onRight {
            auth.logout(LogoutBody(it.access, prefs.getInstallationId().getOrNull()))
        }
        prefs.clearAuthToken()
        prefs.user = null
        prefs.userId = null
        analytics.setUserId(null)
        return Result.success()
    }
}
