/*
 * Routes one callback value to the activity according to mode. On a back press during a relocation
 * whose decision is recorded, it ends or restarts relocation at the device's cell center, and
 * every back press finishes the activity. Otherwise it passes the value on as a UIDevice. Each
 * cast throws ClassCastException if the value does not fit the mode.
 */
package app.devicedetails

import androidx.activity.OnBackPressedCallback
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicedetails.DeviceDetailsActivity

// Mode 0 handles a back press; any other mode handles a device update
public final class DeviceDetailsHandler(
    private final val activity: DeviceDetailsActivity,
    private final val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                value as OnBackPressedCallback
                // A null relocationConfirmed, or no relocation in progress, skips navigation and
                // only finishes.
                if (activity.model.isRelocating && activity.model.relocationConfirmed != null) {
                    // True ends the relocation, and false sends the user back into it.
                    if (activity.model.relocationConfirmed == true) {
                        activity.navigator.endRelocation(activity, activity.model.device.cellCenter)
                    } else {
                        activity.navigator.goToRelocation(activity, activity.model.device.cellCenter)
                    }
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
            else -> activity.onDeviceUpdated(value as UIDevice)
        }
    }
}
