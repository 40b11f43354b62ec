/*
 * Wallet warning categories, each written to a Parcel as its constant name.
 */
package ui.wallet

import android.os.Parcel
import android.os.Parcelable
import parcel.EnumCreator

enum class WalletWarningType : Parcelable {
    NO_WALLET,
    LOCATION_NOT_VERIFIED,
    NO_LOCATION_DATA,
    USER_RELOCATION_PENALTY,
    CELL_CAPACITY_REACHED,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletWarningType> = EnumCreator(6)
    }
}
