package com.britelio.ui.common

import android.os.Parcel
import android.os.Parcelable
import ui.wallet.WalletParcelCreator

/** What stands in the way of a station's rewards: a relocation penalty, an unverified location. */
data class WalletWarnings(val userRelocationPenalty: Boolean, val locationNotVerified: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (userRelocationPenalty) 1 else 0)
        parcel.writeInt(if (locationNotVerified) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = WalletParcelCreator(0)
    }
}
