/*
 * Reads and writes settings and an auth token pair in two SharedPreferences stores, and keeps
 * in-memory caches beside them. Lookups return an arrow Either: Left with EmptyValueFailure when
 * the value is missing or empty, and Right with the value otherwise. The Int-keyed lookups first
 * resolve both the key and the default through the ResourceProvider.
 */
package weather

import android.content.SharedPreferences
import androidx.collection.ArrayMap
import arrow.core.Either
import com.britelio.data.models.EmptyValueFailure
import com.britelio.data.models.User
import com.britelio.data.network.AuthToken
import java.util.concurrent.TimeUnit
import app.core.ResourceProvider
import okhttp3.Cache

class WeatherPrefs(
    val defaultPrefs: SharedPreferences,
    val tokenPrefs: SharedPreferences,
    val httpCache: Cache,
    val stringResolver: ResourceProvider
) {

    companion object {
        const val cacheVersion = 0

        /**
         * Fifteen minutes is 900,000 ms, and TimedForecastData takes it as its default cache
         * lifetime.
         */
        @JvmField
        val cacheExpirationMs: Long = TimeUnit.MINUTES.toMillis(15L)
    }

    var user: User? = null
    var userId: String? = null
    var settings: Any? = null
    val entriesCache = ArrayMap<Any, Any>(0)
    val itemsCache = ArrayMap<Any, Any>(0)
    val resultsCache = ArrayMap<Any, Any>(0)
    val detailsCache = ArrayMap<Any, Any>(0)
    val infoCache = ArrayMap<Any, Any>(0)
    var lastValue: Any = emptyList<Any>()
    var lastError: Any = emptyList<Any>()
    var pendingList: List<Any> = emptyList()

    fun getInstallationId() = run {
        val installationId = defaultPrefs.getString("installation_id", null)
        if (installationId.isNullOrEmpty()) {
            Either.Left(EmptyValueFailure)
        } else {
            Either.Right(installationId)
        }
    }

    fun getStringByKey(key: String) = run {
        val value = defaultPrefs.getString(key, null)
        if (value.isNullOrEmpty()) {
            Either.Left(EmptyValueFailure)
        } else {
            Either.Right(value)
        }
    }

    /**
     * Falls back to the resolved default when getString gives null, so the result is never null.
     */
    fun getStringWithDefault(key: Int, value: Int): String {
        val keyStr = stringResolver.getString(key)
        val string = stringResolver.getString(value)
        return defaultPrefs.getString(keyStr, string) ?: string
    }

    /**
     * Does the same lookup as getStringWithDefault but passes the nullable result through.
     */
    fun getStringPair(key: Int, value: Int): String? {
        val keyStr = stringResolver.getString(key)
        val string = stringResolver.getString(value)
        return defaultPrefs.getString(keyStr, string)
    }

    fun getAuthToken() = run {
        val accessToken = tokenPrefs.getString("access", null)
        val refreshToken = tokenPrefs.getString("refresh", null)
        // If either token is missing or empty, the whole pair is treated as absent.
        if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            Either.Left(EmptyValueFailure)
        } else {
            Either.Right(AuthToken(accessToken, refreshToken))
        }
    }

    fun saveAuthToken(token: AuthToken) {
        // apply writes both keys in one edit, in memory at once and to disk in the background.
        tokenPrefs.edit().putString("access", token.access).putString("refresh", token.refresh).apply()
    }

    fun clearAuthToken() {
        // Removes every key in tokenPrefs, not only access and refresh.
        tokenPrefs.edit().clear().apply()
    }

    fun getWidgetIds() = run {
        val ids = defaultPrefs.getStringSet("current_weather_widget_ids", null)
        if (ids.isNullOrEmpty()) {
            Either.Left(EmptyValueFailure)
        } else {
            // The set is copied into a list in the set's iteration order.
            Either.Right(ids.toList())
        }
    }

}
