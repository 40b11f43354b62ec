/*
 * Runs one of four activity callbacks, chosen by an integer code: unfollowing the device,
 * following it, building injection parameters from the launching intent, or hiding the terms
 * prompt and storing when it was accepted. Every branch except parameter building returns Unit.
 */
package app.devicedetails

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import analytics.bridge.AnalyticsEvent
import ui.wallet.Resource
import ui.wallet.ResourceStatus as Status
import app.core.BuildInfo
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Callbacks of [DeviceDetailsActivity]; [action] selects which one [invoke] runs.
 */
class DeviceDetailsAction(
    val activity: DeviceDetailsActivity,
    val action: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any code other than 0, 1 or 2, such as 3 or -1, falls to the terms branch.
        return when (action) {
            0 -> {
                val viewModel = activity.viewModel()
                viewModel.analytics.trackUserAction(
                    AnalyticsEvent.DEVICE_DETAILS_FOLLOW.paramName,
                    null, AnalyticsEvent.UNFOLLOW.paramName
                )
                // Loading is published before the IO coroutine starts, so the UI shows it while
                // the unfollow runs.
                viewModel.state.value = Resource(Status.LOADING, null, null)
                viewModel.viewModelScope.launch(viewModel.dispatcher.io) {
                    viewModel.unfollowDevice()
                }
                Unit
            }
            1 -> {
                activity.viewModel().followDevice()
                Unit
            }
            2 -> {
                val intent = activity.intent
                val extras = intent.extras
                // Missing extras or a missing device fall back to UIDevice.empty().
                val device = (if (extras != null) {
                    // On API 33 and up the typed lookup is used; below it, the untyped extra is
                    // cast with as?, so an extra of another type gives null.
                    if (BuildInfo.sdkVersion >= 33) {
                        extras.getParcelable("device", UIDevice::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("device") as? UIDevice
                    }
                } else {
                    null
                }) ?: UIDevice.empty()

                // A missing device_id becomes an empty string and a missing flag becomes false;
                // the three values keep this order.
                parametersOf(
                    device,
                    activity.intent.getStringExtra("device_id") ?: "",
                    activity.intent.getBooleanExtra("open_explorer_on_back", false)
                )
            }
            else -> {
                val viewModel = activity.viewModel()
                viewModel.showTermsPrompt.value = false
                // Store the time at which the terms were accepted
                val prefs = viewModel.settings.interactor.prefs
                val currentTimeMillis = System.currentTimeMillis()
                val editor = prefs.defaultPrefs.edit()
                editor.putLong("accept_terms_timestamp", currentTimeMillis)
                // apply() hands the write off to run in the background and does not wait for it to
                // finish.
                editor.apply()
                Unit
            }
        }
    }
}
