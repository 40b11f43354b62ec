/*
 * Defines one hour's weather record with every value nullable, and parcels it by hand.
 * writeToParcel writes the fourteen fields as tagged values and CREATOR reads them back by
 * position straight into the constructor, so the two sides stay correct only while the field list,
 * the write list and the constructor keep one order.
 */
package com.britelio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.ZonedDateTime

/** One hour of a station's weather: the hour and its values (a station's history, a forecast). */
@Keep
data class HourlyWeather(
    val timestamp: ZonedDateTime? = null,
    val temperature: Float? = null,
    val precipitation: Float? = null,
    val precipAccumulated: Float? = null,
    val precipProbability: Int? = null,
    val feelsLike: Float? = null,
    val windDirection: Int? = null,
    val humidity: Int? = null,
    val windSpeed: Float? = null,
    val windGust: Float? = null,
    val uvIndex: Int? = null,
    val pressure: Float? = null,
    val dewPoint: Float? = null,
    val solarIrradiance: Float? = null,
) : Parcelable {
    /**
     * Nothing here holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /** Writes the fields in declaration order, each as a value CREATOR reads back in that order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = listOf(
        timestamp, temperature, precipitation, precipAccumulated, precipProbability, feelsLike, windDirection,
        humidity, windSpeed, windGust, uvIndex, pressure, dewPoint, solarIrradiance
    ).forEach(parcel::writeValue)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HourlyWeather> = object : Parcelable.Creator<HourlyWeather> {
            override fun createFromParcel(parcel: Parcel): HourlyWeather {
                // Each call reads the next tagged value with this class's loader; the cast takes
                // its type from the constructor parameter being filled, and a written null reads
                // back as null.
                fun <T> next() = parcel.readValue(HourlyWeather::class.java.classLoader) as T
                // Fourteen reads, one per field; adding, removing or reordering a field needs the
                // same change in writeToParcel, or values land in the wrong properties.
                return HourlyWeather(
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next()
                )
            }

            override fun newArray(size: Int): Array<HourlyWeather?> = arrayOfNulls(size)
        }
    }
}
