package app.mivator.injection

import com.britelio.ui.common.ScannedDevice

/** Told when the user picks a station from a scan's list. */
fun interface EventName {
    fun onScannedDeviceClicked(device: ScannedDevice)
}
