/*
 * Holds a wallet address and an update time, which a generated Moshi adapter serializes to JSON
 * and writeToParcel writes to a Parcel by hand. Whatever reads the parcel back through
 * CreatorFactory(8) must follow the same field order.
 */
package com.britelio.data.models

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import data.CreatorFactory

@Keep
@JsonClass(generateAdapter = true)
data class Wallet(
    val address: String?,
    val updatedAt: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // A 0/1 flag comes before the optional Long because a primitive long cannot encode null.
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = CreatorFactory(8) as Parcelable.Creator<Wallet>
    }
}
