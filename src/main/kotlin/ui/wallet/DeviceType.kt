package ui.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The kinds of station a user can claim. */
@Parcelize
enum class DeviceType : Parcelable {
    M5_WIFI,
    D1_WIFI,
    HELIUM,
    PULSE_4G
}
