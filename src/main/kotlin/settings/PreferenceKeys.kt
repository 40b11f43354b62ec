package settings

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the values the app keeps in its preferences store. */
object PreferenceKeys {
    val NAME_KEY = stringPreferencesKey("name")
}
