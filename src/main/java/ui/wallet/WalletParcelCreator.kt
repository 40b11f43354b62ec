/*
 * Creates WalletWarnings objects from Parcels, and arrays of them; every type value takes the same
 * path.
 */
package ui.wallet

import android.os.Parcel
import android.os.Parcelable
import com.britelio.ui.common.WalletWarnings

class WalletParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            else -> createWalletWarningsFromParcel(parcel)
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            else -> arrayOfNulls<WalletWarnings>(size)
        }
    }

    private fun createWalletWarningsFromParcel(parcel: Parcel): WalletWarnings {
        // The ints must be read in the order the writer wrote them: relocation penalty first, then
        // location verification.
        val userRelocationPenalty = parcel.readInt()
        val locationNotVerified = parcel.readInt()
        // Any nonzero int means true, so reading 1 and then 0 gives WalletWarnings(true, false).
        return WalletWarnings(userRelocationPenalty != 0, locationNotVerified != 0)
    }
}
