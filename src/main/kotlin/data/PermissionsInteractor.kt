/*
 * Holds an Android Context and WeatherPrefs passed in at construction.
 */
package data

import android.content.Context
import weather.WeatherPrefs

class PermissionsInteractor(
    val context: Context,
    val prefs: WeatherPrefs
)
