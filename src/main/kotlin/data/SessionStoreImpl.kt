/*
 * Implements SessionStore and holds the WeatherPrefs given at construction.
 */
package data

import app.britelio.domain.SessionStore
import weather.WeatherPrefs

class SessionStoreImpl(
    val prefs: WeatherPrefs
) : SessionStore
