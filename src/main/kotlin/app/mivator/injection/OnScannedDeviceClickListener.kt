package app.mivator.injection

import com.britelio.ui.common.ScannedDevice

/** Told when the user picks a station from a scan's list. */
fun interface OnScannedDeviceClickListener {
    fun onScannedDeviceClicked(device: ScannedDevice)
}
