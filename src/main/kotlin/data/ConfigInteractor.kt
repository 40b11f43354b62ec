package data

import analytics.bridge.AppSettings
import android.content.Context
import api.ApiService
import app.core.ResourceProvider
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.toResponse
import weather.WeatherPrefs

/** The app's configuration: the lowest app version that may still run. */
class ConfigInteractor(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val resources: ResourceProvider,
    val context: Context,
    val analytics: AppSettings
) {
    val versionCode: Long
        get() = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    fun isUpdateRequired(): Boolean = prefs.defaultPrefs.getLong(MIN_VERSION_CODE_KEY, 0L) > versionCode

    companion object {
        /** The lowest supported version code, kept from the last configuration fetch. */
        const val MIN_VERSION_CODE_KEY = "min_supported_version_code"
    }

    /** Asks the backend for the lowest supported version and keeps it; a failed call keeps the last one. */
    suspend fun fetchMinSupportedVersion() {
        val version = (api.getAppConfig().toResponse() as? ApiSuccess)?.data?.get(MIN_VERSION_CODE_KEY) as? Number ?: return
        prefs.defaultPrefs.edit().putLong(MIN_VERSION_CODE_KEY, version.toLong()).apply()
    }
}
