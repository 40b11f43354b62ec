package app.usecase

import app.startup.ShowAnalyticsOptIn
import app.startup.ShowExplorer
import app.startup.ShowHome
import app.startup.ShowUpdate
import app.startup.StartupState
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.britelio.service.workers.RefreshFcmApiWorker
import coroutines.CoroutineContextProvider
import data.ConfigInteractor
import domain.Start
import weather.WeatherPrefs

/**
 * An update that the app requires comes first (each start asks the backend for the lowest supported
 * version; a failed call keeps the one stored last); then a signed-out user goes to the Explorer,
 * and a signed-in one to Home, after the analytics choice when it was never made.
 */
class StartupUseCaseImpl(
    val config: ConfigInteractor,
    val prefs: WeatherPrefs,
    val workManager: WorkManager,
    dispatchers: CoroutineContextProvider
) : Start {
    val dispatcher = dispatchers.io

    override suspend fun getStartupState(): StartupState {
        config.fetchMinSupportedVersion()
        return when {
            config.isUpdateRequired() -> ShowUpdate
            prefs.getAuthToken().isLeft() -> ShowExplorer
            else -> {
                refreshPushToken()
                if (prefs.defaultPrefs.contains(ANALYTICS_CHOICE_TIMESTAMP_KEY)) ShowHome else ShowAnalyticsOptIn
            }
        }
    }

    /** A signed-in start tells the backend, once the network is there, where to send notifications. */
    fun refreshPushToken() {
        val request = OneTimeWorkRequestBuilder<RefreshFcmApiWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniqueWork(REFRESH_PUSH_TOKEN, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        /** Written with the analytics opt-in choice (AnalyticsPreferencesImpl). */
        const val ANALYTICS_CHOICE_TIMESTAMP_KEY = "analytics_opt_in_or_out_timestamp"
        const val REFRESH_PUSH_TOKEN = "refresh_push_token"
    }
}
