// Stand-in for Firebase Analytics (its service can't be reached here): keeps the events that
// collection lets through, with their parameters, and the user id and properties, on the device.
// The collection switch is stored on the device, as the SDK keeps it across starts.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import timber.log.Timber

class FirebaseAnalytics private constructor(private val context: Context) {
    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()
    var userId: String? = null
        private set
    private val settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)

    fun logEvent(name: String, params: Bundle?) {
        if (!settings.getBoolean(COLLECTION_ENABLED, true)) return
        Timber.d("Analytics event %s %s", name, params)
        events += name to params
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        settings.edit().putBoolean(COLLECTION_ENABLED, enabled).apply()
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
        const val SELECT_CONTENT = "select_content"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val ITEM_ID = "item_id"
        const val CONTENT_TYPE = "content_type"
        const val INDEX = "index"
    }

    companion object {
        private const val SETTINGS = "com.google.android.gms.measurement.prefs"
        private const val COLLECTION_ENABLED = "measurement_enabled"
        private var instance: FirebaseAnalytics? = null

        /** The app's one instance; a new Application (a new process) gets its own. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics = instance?.takeIf { it.context === context.applicationContext }
            ?: FirebaseAnalytics(context.applicationContext).also { instance = it }
    }
}
