/*
 * Reads the user's unit choices from the default shared preferences and turns each into a
 * WeatherUnit, which pairs the stored key with the label shown beside values. Each getter reads
 * the preference again on every call, so a changed setting takes effect on the next call with no
 * cache to clear.
 */
package app.core

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The units the user picked in the settings, stored in the default preferences under [KEY_TEMPERATURE],
 * [KEY_WIND_SPEED], [KEY_PRECIPITATION] and [KEY_PRESSURE]; metric until the user picks another.
 */
object UnitsProvider {
    const val KEY_TEMPERATURE = "key_temperature"
    const val KEY_WIND_SPEED = "key_wind_speed"
    const val KEY_PRECIPITATION = "key_precipitation"
    const val KEY_PRESSURE = "key_pressure"

    /**
     * These are the values stored under the keys; in each getter, a stored string that matches
     * none of them falls back to the metric unit.
     */
    const val CELSIUS = "celsius"
    const val FAHRENHEIT = "fahrenheit"
    const val METERS_PER_SECOND = "ms"
    const val KILOMETERS_PER_HOUR = "kmh"
    const val MILES_PER_HOUR = "mph"
    const val KNOTS = "knots"
    const val BEAUFORT = "beaufort"
    const val MILLIMETERS = "mm"
    const val INCHES = "in"
    const val HECTOPASCAL = "hpa"
    const val INCHES_OF_MERCURY = "inhg"

    fun getTemperatureUnit(context: Context) = when (stored(context, KEY_TEMPERATURE, CELSIUS)) {
        FAHRENHEIT -> WeatherUnit(FAHRENHEIT, "°F")
        else -> WeatherUnit(CELSIUS, "°C")
    }

    /**
     * The key is the stored value itself; for example, a stored kmh gives WeatherUnit(kmh, km/h).
     */
    fun getWindSpeedUnit(context: Context) = when (val key = stored(context, KEY_WIND_SPEED, METERS_PER_SECOND)) {
        KILOMETERS_PER_HOUR -> WeatherUnit(key, "km/h")
        MILES_PER_HOUR -> WeatherUnit(key, "mph")
        KNOTS -> WeatherUnit(key, "kn")
        BEAUFORT -> WeatherUnit(key, "bf")
        else -> WeatherUnit(METERS_PER_SECOND, "m/s")
    }

    /** The rain rate's unit per hour when [isRainRate], else the accumulated rain's. */
    fun getPrecipitationUnit(context: Context, isRainRate: Boolean): WeatherUnit {
        // Any stored value other than in becomes mm; for example, in with isRainRate set gives the
        // label in/h.
        val key = if (stored(context, KEY_PRECIPITATION, MILLIMETERS) == INCHES) INCHES else MILLIMETERS
        return WeatherUnit(key, if (isRainRate) "$key/h" else key)
    }

    fun getPressureUnit(context: Context) = when (stored(context, KEY_PRESSURE, HECTOPASCAL)) {
        INCHES_OF_MERCURY -> WeatherUnit(INCHES_OF_MERCURY, "inHg")
        else -> WeatherUnit(HECTOPASCAL, "hPa")
    }

    private fun stored(context: Context, key: String, default: String) =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, default)
}
