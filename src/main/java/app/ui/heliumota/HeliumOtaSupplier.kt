/*
 * Runs one of the OTA screen's deferred actions, chosen by mode: rescanning, reconnecting,
 * navigating away, showing a scan error or asking to enable Bluetooth. Mode 10 instead returns a
 * Koin parameter holder built from the launch intent, and every other mode returns Unit.
 */
package app.ui.heliumota

import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.deviceheliumota.DeviceHeliumOTAActivity
import app.core.BuildInfo
import org.koin.core.parameter.parametersOf
import analytics.bridge.AnalyticsEvent
import kotlinx.coroutines.launch

/**
 * Needed for the getParcelableExtra call that mode 10 makes below API 33.
 */
@Suppress("DEPRECATION")
class HeliumOtaSupplier(
    private val activity: DeviceHeliumOTAActivity,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Runs in the activity's lifecycle scope, so the scan is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.model.scanAndConnect(true)
                }
            }
            1 -> {
                // Modes 1 and 9 behave the same; so do 3, 5 and 11, and also 6, 8 and 12.
                activity.navigator.showDeviceDetails(activity, activity.model.device)
                activity.finish()
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                activity.model.startConnectionProcess()
            }
            4 -> {
                activity.navigator.openSupportCenter(activity)
            }
            5 -> {
                activity.model.startConnectionProcess()
            }
            6 -> {
                activity.binding.bleActionFlow.onError(R.string.ota_ble_scan_getting_devices_msg, null)
            }
            7 -> {
                activity.navigator.showBluetoothEnablePrompt(activity.bluetoothLauncher)
            }
            8 -> {
                activity.binding.bleActionFlow.onError(R.string.ota_ble_scan_getting_devices_msg, null)
            }
            9 -> {
                activity.navigator.showDeviceDetails(activity, activity.model.device)
                activity.finish()
            }
            10 -> {
                val intent = activity.intent
                val extras = intent.extras
                var device: Parcelable? = null
                if (extras != null) {
                    // From API 33 the typed getParcelable is used; earlier versions cast the
                    // untyped extra and get null if it is not a UIDevice.
                    device = if (BuildInfo.sdkVersion >= 33) {
                        extras.getParcelable("device", UIDevice::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("device") as? UIDevice
                    }
                }
                // The parameters come in this order: the device, or null if it is missing, then
                // two flags that default to false when absent.
                return parametersOf(
                    device,
                    activity.intent.getBooleanExtra("ble_device_connected", false),
                    activity.intent.getBooleanExtra("needs_photo_verification", false),
                )
            }
            11 -> {
                activity.model.startConnectionProcess()
            }
            12 -> {
                activity.binding.bleActionFlow.onError(R.string.ota_ble_scan_getting_devices_msg, null)
            }
            else -> {
                // Any unlisted mode logs a scan-again action and restarts scanning.
                activity.analytics.trackUserAction(AnalyticsEvent.BLE_SCAN_AGAIN.paramValue, emptyArray<Any>(), null)
                activity.startScanning()
            }
        }
        return Unit
    }
}
