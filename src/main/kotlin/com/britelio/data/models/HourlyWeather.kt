package com.britelio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** One hour of a forecast. No adapter or model in the build reads its values yet, so it has no properties. */
@Keep
@JsonClass(generateAdapter = true)
class HourlyWeather : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes nothing: CREATOR reads nothing back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HourlyWeather> = object : Parcelable.Creator<HourlyWeather> {
            override fun createFromParcel(parcel: Parcel) = HourlyWeather()
            override fun newArray(size: Int): Array<HourlyWeather?> = arrayOfNulls(size)
        }
    }
}
