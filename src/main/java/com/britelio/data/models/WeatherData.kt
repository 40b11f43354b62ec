/*
 * Bundles a date, a time-zone string, an optional hourly list and optional daily data. date is the
 * only property that cannot be null. writeToParcel stores date as a Serializable and tz as a
 * string. It writes each optional part as a 0/1 flag followed by its content, and nested objects
 * write themselves. The reader behind CreatorFactory(10) must mirror this layout.
 */
package com.britelio.data.models

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import data.CreatorFactory
import java.time.LocalDate

@Keep
@JsonClass(generateAdapter = true)
data class WeatherData(
    var date: LocalDate,
    val tz: String?,
    val hourly: List<HourlyWeather>?,
    val daily: DailyData?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // LocalDate is Serializable, so it can go into the parcel without a custom encoding.
        parcel.writeSerializable(date)
        parcel.writeString(tz)
        if (hourly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items because each HourlyWeather writes itself with no
            // per-item marker, so a reader needs the count to know where the list ends.
            parcel.writeInt(hourly.size)
            for (item in hourly) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (daily == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // DailyData writes its own fields inline after the flag.
            daily.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherData> = CreatorFactory(10) as Parcelable.Creator<WeatherData>
    }
}
