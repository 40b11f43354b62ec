package app.usecase

import app.startup.ShowAnalyticsOptIn
import app.startup.ShowExplorer
import app.startup.ShowHome
import app.startup.ShowUpdate
import app.startup.StartupState
import coroutines.CoroutineContextProvider
import data.ConfigInteractor
import domain.Start
import weather.WeatherPrefs

/**
 * An update that the app requires comes first; then a signed-out user goes to the Explorer, and a
 * signed-in one to Home, after the analytics choice when it was never made.
 */
class StartupUseCaseImpl(
    val config: ConfigInteractor,
    val prefs: WeatherPrefs,
    dispatchers: CoroutineContextProvider
) : Start {
    val dispatcher = dispatchers.io

    override suspend fun getStartupState(): StartupState = when {
        config.isUpdateRequired() -> ShowUpdate
        prefs.getAuthToken().isLeft() -> ShowExplorer
        !prefs.defaultPrefs.contains(ANALYTICS_CHOICE_TIMESTAMP_KEY) -> ShowAnalyticsOptIn
        else -> ShowHome
    }

    companion object {
        /** Written with the analytics opt-in choice (AnalyticsPreferencesImpl). */
        const val ANALYTICS_CHOICE_TIMESTAMP_KEY = "analytics_opt_in_or_out_timestamp"
    }
}
