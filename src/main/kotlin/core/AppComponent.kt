package core

import android.content.Context
import timber.log.Timber
import weather.WeatherPrefs
import java.util.UUID

/** Created eagerly when Koin starts: plants the app's log tree and gives the app its installation id. */
class AppComponent(val context: Context, val prefs: WeatherPrefs) {
    init {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        if (prefs.getInstallationId().isLeft()) {
            prefs.defaultPrefs.edit().putString("installation_id", UUID.randomUUID().toString()).apply()
        }
    }
}
