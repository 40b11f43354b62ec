package data

import app.core.ResourceProvider
import weather.WeatherPrefs

class PreferenceRepositoryImpl(
    val prefs: WeatherPrefs,
    val resources: ResourceProvider
)
