
/*
 * Kind 0 refreshes a device-details view model from its repository on every emission, publishes
 * the outcome through its live data, and forwards the raw result downstream. Kind 10 turns emitted
 * preferences into a NameEvent. In both kinds, delegate is the downstream collector; any other
 * kind emits nothing.
 */
package app.devicedetails

import androidx.datastore.preferences.core.Preferences
import arrow.core.Either
import com.britelio.data.models.Failure
import com.britelio.ui.common.UIDevice
import kotlinx.coroutines.flow.FlowCollector
import settings.NameEvent
import settings.PreferenceKeys
import timber.log.Timber

/** Flow collector whose handling of each emitted value is selected by [kind]. */
class DeviceDetailsFlowCollector(
    val kind: Int,
    val delegate: Any?,
    val state: Any?,
) : FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = state as DeviceDetailsViewModel
                val downstream = delegate as FlowCollector<Any?>
                val result = viewModel.deviceRepository.getDevice(viewModel.device)
                if (result is Either.Right) {
                    val fetched = result.value as UIDevice
                    Timber.d("Got Device using polling: ${fetched.name}")
                    // This check runs before the assignment below, so the first-fetch event fires
                    // only while the held device is still empty.
                    if (viewModel.device.isEmpty()) {
                        viewModel.onDeviceFirstFetch.postValue(fetched)
                    }
                    viewModel.device = fetched
                    viewModel.onDevicePolling.postValue(fetched)
                }
                if (result is Either.Left) {
                    viewModel.onErrorCode.postValue((result.value as Failure).code)
                }
                // The result is forwarded whether it is Left or Right.
                downstream.emit(result)
            }

            10 -> {
                val preferences = value as Preferences
                // This is null when the key is absent, and a NameEvent is still emitted.
                val name = preferences[PreferenceKeys.NAME_KEY]
                (delegate as FlowCollector<Any?>).emit(NameEvent(name))
            }
        }
    }
}
