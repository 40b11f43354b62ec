package data

import weather.WeatherPrefs

/** Keeps the analytics opt-in choice in the session store's preferences. */
class AnalyticsStoreImpl(@JvmField val prefs: WeatherPrefs) : AnalyticsStore
