/*
 * Holds a list of proof strings and four optional numbers for a wallet. Two of those numbers use
 * snake_case names in JSON through @Json. writeToParcel writes the list first, then each number as
 * a 0/1 presence flag followed by the value only when it is present. The reader behind
 * CreatorFactory(9) must consume the fields in this exact order.
 */
package com.britelio.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import data.CreatorFactory

@Keep
@JsonClass(generateAdapter = true)
data class WalletRewards(
    val proof: List<String>?,
    @Json(name = "cumulative_amount") val cumulativeAmount: Double?,
    val cycle: Int?,
    val available: Double?,
    @Json(name = "total_claimed") val totalClaimed: Double?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeStringList encodes a null list itself, so the list needs no separate
        // presence flag.
        parcel.writeStringList(proof)
        if (cumulativeAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cumulativeAmount)
        }
        // cycle is written with writeInt just like its flag, so the flag must always come first
        // for the values to be told apart, e.g. 1 then 7 for a cycle of 7.
        if (cycle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cycle)
        }
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(available)
        }
        if (totalClaimed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalClaimed)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WalletRewards> = CreatorFactory(9) as Parcelable.Creator<WalletRewards>
    }
}
