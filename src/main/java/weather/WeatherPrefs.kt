package weather

import android.content.SharedPreferences
import com.britelio.data.models.EmptyValueFailure
import com.britelio.data.models.User
import com.britelio.data.network.AuthToken
import java.util.concurrent.TimeUnit
import app.core.ResourceProvider

class WeatherPrefs(
    val defaultPrefs: SharedPreferences,
    val tokenPrefs: SharedPreferences,
    val jsonParser: kc.f_2,
    val stringResolver: ResourceProvider
) {

    companion object {
        const val cacheVersion = 0

        @JvmField
        val cacheExpirationMs: Long = TimeUnit.MINUTES.toMillis(15L)
    }

    var user: User? = null
    var userId: String? = null
    var settings: J9.h_2? = null
    val entriesCache = t.e_2<Any, Any>(0)
    val itemsCache = t.e_2<Any, Any>(0)
    val resultsCache = t.e_2<Any, Any>(0)
    val detailsCache = t.e_2<Any, Any>(0)
    val infoCache = t.e_2<Any, Any>(0)
    var lastValue: Any = emptyList<Any>()
    var lastError: Any = emptyList<Any>()
    var pendingList: List<Any> = emptyList()

    fun getInstallationId() = run {
        // A missing or empty id both give an EmptyValueFailure.
        val installationId = defaultPrefs.getString("installation_id", null)
        if (installationId.isNullOrEmpty()) {
            b3.a_2(EmptyValueFailure)
        } else {
            b3.b_2(installationId)
        }
    }

    fun getStringByKey(key: String) = run {
        val value = defaultPrefs.getString(key, null)
        if (value.isNullOrEmpty()) {
            b3.a_2(EmptyValueFailure)
        } else {
            b3.b_2(value)
        }
    }

    fun getStringWithDefault(key: Int, value: Int): String {
        val keyStr = stringResolver.getString(key)
        val string = stringResolver.getString(value)
        // Falls back to the resolved default string when getString yields null.
        return defaultPrefs.getString(keyStr, string) ?: string
    }

    fun getStringPair(key: Int, value: Int): String? {
        val keyStr = stringResolver.getString(key)
        val string = stringResolver.getString(value)
        // Unlike getStringWithDefault, this can return null.
        return defaultPrefs.getString(keyStr, string)
    }

    fun getAuthToken() = run {
        val accessToken = tokenPrefs.getString("access", null)
        val refreshToken = tokenPrefs.getString("refresh", null)
        // Both tokens are required. If either is missing or empty, no token is built.
        if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
            b3.a_2(EmptyValueFailure)
        } else {
            b3.b_2(AuthToken(accessToken, refreshToken))
        }
    }

    fun getWidgetIds() = run {
        val ids = defaultPrefs.getStringSet("current_weather_widget_ids", null)
        if (ids.isNullOrEmpty()) {
            b3.a_2(EmptyValueFailure)
        } else {
            // List order follows the set's iteration, which Set does not fix.
            b3.b_2(ids.toList())
        }
    }

}
