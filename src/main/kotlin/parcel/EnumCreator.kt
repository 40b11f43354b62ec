package parcel

import android.os.Parcel
import android.os.Parcelable
import ui.wallet.DeviceSignalMode
import ui.wallet.WalletWarningType

/**
 * Parcelable creators of the app's enums, which parcel themselves by name; [kind] chooses the
 * enum: 6 [WalletWarningType], 8 [DeviceSignalMode].
 */
@Suppress("UNCHECKED_CAST")
class EnumCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        6 -> WalletWarningType.valueOf(parcel.readString()!!)
        8 -> DeviceSignalMode.valueOf(parcel.readString()!!)
        else -> throw IllegalArgumentException("No enum creator of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}
