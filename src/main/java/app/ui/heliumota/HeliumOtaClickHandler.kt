/*
 * Handles clicks on the Helium OTA screen and picks one of three actions by mode. Mode 0 goes back
 * through the back-press dispatcher. Mode 1 logs a photo-verification event and opens that flow.
 * Any other value asks the user to confirm before leaving the update.
 */
package app.ui.heliumota

import android.view.View
import com.britelio.R
import com.britelio.ui.deviceheliumota.DeviceHeliumOTAActivity
import analytics.bridge.AnalyticsEvent
import app.ui.dialog.ActionDialogBuilder

class HeliumOtaClickHandler(
    private val activity: DeviceHeliumOTAActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.analytics
                    .trackUserAction(
                        AnalyticsEvent.GO_TO_PHOTO_VERIFICATION.paramValue,
                        arrayOf("source" to AnalyticsEvent.CLAIMING_ID.paramValue),
                        null
                    )
                activity.navigator.showPhotoVerificationIntro(activity, activity.model.device)
                // Finishing here takes the OTA screen off the back stack, so returning from photo
                // verification does not come back to it.
                activity.finish()
            }
            else -> {
                val onLeave = HeliumOtaSupplier(activity, 9)
                val builder = ActionDialogBuilder(
                    activity.getString(R.string.device_helium_ota_discard_title),
                    activity.getString(R.string.device_helium_ota_discard_message),
                    negative = activity.getString(R.string.cancel)
                )
                val positive = activity.getString(R.string.action_quit)
                builder.positive = positive
                // Quitting runs supplier mode 9, which opens the device details and finishes the
                // activity.
                builder.onPositiveClick = { onLeave() }
                builder.build().show(activity)
            }
        }
    }
}
