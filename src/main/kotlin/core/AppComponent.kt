package core

import android.content.Context
import timber.log.Timber

/** Created eagerly when Koin starts: plants the app's log tree once. */
class AppComponent(val context: Context) {
    init {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
