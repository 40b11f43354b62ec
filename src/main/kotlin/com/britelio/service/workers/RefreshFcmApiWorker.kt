/*
 * Registers the Firebase push token with the backend under the installation id stored in prefs,
 * with the API client and prefs injected through Koin.
 */
package com.britelio.service.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiService
import com.britelio.data.network.FcmTokenBody
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import network.result.NetworkError
import network.result.Success
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import weather.WeatherPrefs

/** Sends this installation's push token to the backend; a network failure retries later. */
class RefreshFcmApiWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val api: ApiService by inject()
    private val prefs: WeatherPrefs by inject()

    override suspend fun doWork(): Result {
        // With no stored installation id there is nothing to register the token under, so the work
        // fails without a retry.
        val installationId = prefs.getInstallationId().getOrNull() ?: return Result.failure()
        // Suspends until Firebase hands over the current token; a failed task throws out of
        // doWork.
        val token = FirebaseMessaging.getInstance(applicationContext).token.await()
        // Only a network error retries; a server or unknown error ends the work as failed.
        return when (api.setFcmToken(FcmTokenBody(installationId, token))) {
            is Success -> Result.success()
            is NetworkError -> Result.retry()
            else -> Result.failure()
        }
    }
}
