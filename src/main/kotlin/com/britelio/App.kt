/*
 * Sets up the application process by starting Koin with this application as its Android context
 * and the listed modules, and supplies WorkManager's configuration.
 */
package com.britelio

import android.app.Application
import androidx.work.Configuration
import app.di.KoinModules
import app.util.rescheduleSavedWidgets
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application(), Configuration.Provider {
    /**
     * A getter, so each read builds a new Configuration with no options set, leaving WorkManager
     * at its defaults.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(KoinModules.modules)
        }
        // The widgets' 15-minute work, set up again for the stations they show
        rescheduleSavedWidgets(this)
    }
}
