/*
 * A forecast day that can travel both as JSON, through a Moshi adapter generated from the
 * annotation, and through an Android Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must be changed together. Each nullable number is a
 * presence flag followed by the value only when the flag is 1. The hourly list is a flag, a count,
 * and then each item in HourlyWeather's own parcel format. minTemp and maxTemp are var, so callers
 * can change them after the day is built.
 */
package com.britelio.ui.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.britelio.data.models.HourlyWeather
import java.time.LocalDate

@Keep
@JsonClass(generateAdapter = true)
data class UIForecastDay(
    val date: LocalDate,
    val icon: String?,
    var minTemp: Float?,
    var maxTemp: Float?,
    val precipProbability: Int?,
    val precip: Float?,
    val windSpeed: Float?,
    val windDirection: Int?,
    val humidity: Int?,
    val pressure: Float?,
    val uv: Int?,
    val hourlyWeather: List<HourlyWeather>?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDate,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            // A 0 flag means nothing else was written for the list, so nothing more is read.
            null
        } else {
            // The count comes first, so the list can be sized and the loop knows when to stop. For
            // example, a count of 3 reads exactly three HourlyWeather records.
            val size = parcel.readInt()
            ArrayList<HourlyWeather>(size).apply {
                repeat(size) { add(HourlyWeather.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    /**
     * The write order here is the read order of the Parcel constructor, and a mismatch shifts
     * every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            // The LocalDate is written as a Serializable, and the constructor casts it back, so
            // the date takes no presence flag.
            it.writeSerializable(date)
            // writeString accepts null and readString returns it, so icon needs no flag of its
            // own.
            it.writeString(icon)
            // The local copy is needed because a mutable var property cannot be smart-cast to
            // non-null inside the else branch.
            val minTemp = minTemp
            if (minTemp == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeFloat(minTemp)
            }
            val maxTemp = maxTemp
            if (maxTemp == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeFloat(maxTemp)
            }
            // This field and the ones after it are val, so they smart-cast directly without a
            // local copy.
            if (precipProbability == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(precipProbability)
            }
            if (precip == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeFloat(precip)
            }
            if (windSpeed == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeFloat(windSpeed)
            }
            if (windDirection == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(windDirection)
            }
            if (humidity == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(humidity)
            }
            if (pressure == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeFloat(pressure)
            }
            if (uv == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(uv)
            }
            if (hourlyWeather == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // If the list has two items, the output is 1, then 2, then two HourlyWeather
                // records.
                it.writeInt(hourlyWeather.size)
                for (item in hourlyWeather) {
                    item.writeToParcel(it, flags)
                }
            }
        }
    }

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UIForecastDay> =
            object : Parcelable.Creator<UIForecastDay> {
                override fun createFromParcel(parcel: Parcel) = UIForecastDay(parcel)
                override fun newArray(size: Int): Array<UIForecastDay?> = arrayOfNulls(size)
            }
    }
}
