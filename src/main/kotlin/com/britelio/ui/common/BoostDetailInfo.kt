package com.britelio.ui.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** One detail row of a boost. No adapter or model in the build reads its values yet, so it has no properties. */
@Keep
@JsonClass(generateAdapter = true)
class BoostDetailInfo : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes nothing: CREATOR reads nothing back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoostDetailInfo> = object : Parcelable.Creator<BoostDetailInfo> {
            override fun createFromParcel(parcel: Parcel) = BoostDetailInfo()
            override fun newArray(size: Int): Array<BoostDetailInfo?> = arrayOfNulls(size)
        }
    }
}
