package ui.wallet

import com.britelio.ui.common.UIDevice

/** What the device list does when a row, or a row's action, is tapped. */
interface DeviceListener {
    fun onDeviceClicked(device: UIDevice)

    fun onDeviceActionClicked(device: UIDevice)
}
