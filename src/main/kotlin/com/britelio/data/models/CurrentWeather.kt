package com.britelio.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A station's latest weather as the backend sends it, in metric units: °C, %, m/s, degrees, hPa,
 * mm/h (rain rate), mm (accumulated today) and W/m².
 */
@Parcelize
data class CurrentWeather(
    val icon: String? = null,
    val temperature: Float? = null,
    val feelsLike: Float? = null,
    val dewPoint: Float? = null,
    val humidity: Int? = null,
    val windSpeed: Float? = null,
    val windGust: Float? = null,
    val windDirection: Int? = null,
    val pressure: Float? = null,
    val precipitation: Float? = null,
    val precipAccumulated: Float? = null,
    val solarIrradiance: Float? = null,
    val uvIndex: Int? = null,
) : Parcelable {
    /** No value at all: the station has sent no weather yet. */
    fun isEmpty() = this == CurrentWeather()
}
