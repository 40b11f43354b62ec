package app.core

import analytics.bridge.AppSettings
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.britelio.R

/** The theme setting (light, dark or the system's): its stored value and the theme it applies. */
class ThemeSetting(
    val resources: Resources,
    val preferences: SharedPreferences,
    val analytics: AppSettings
) {
    var defaultValue: String? = null
        private set

    fun setDefaultValue(value: String?) {
        defaultValue = value
    }

    fun applyValue(value: String?) {
        AppCompatDelegate.setDefaultNightMode(
            when (value) {
                resources.getString(R.string.preference_screen_theme_light_key) -> AppCompatDelegate.MODE_NIGHT_NO
                resources.getString(R.string.preference_screen_theme_dark_key) -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /** A theme the user picked: kept as the setting and applied. */
    fun setValue(value: String?) {
        preferences.edit().putString(resources.getString(R.string.preference_preference_screen_theme_key), value).apply()
        applyValue(value)
    }
}
