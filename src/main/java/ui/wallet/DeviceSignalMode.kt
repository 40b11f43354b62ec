/*
 * Device signal modes that cross a Parcel as the constant's name string.
 */
package ui.wallet

import android.os.Parcel
import android.os.Parcelable
import parcel.EnumCreator

enum class DeviceSignalMode : Parcelable {
    m5,
    h1,
    h2,
    d1,
    pulse;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Renaming a constant breaks reading parcels that were written under the old name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSignalMode> = EnumCreator(8)
    }
}
