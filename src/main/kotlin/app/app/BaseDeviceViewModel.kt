/*
 * Backs a station's settings and info screens for the one station in device, using its id for
 * every call. fetchDeviceInfo asks onboarding for the station's info and clears onLoading when the
 * answer arrives. addBatteryState appends a battery row built from resource strings. removeStation
 * reports LOADING, then SUCCESS or ERROR, through onStationRemoved.
 */
package app.app

import analytics.bridge.AppSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ResourceProvider
import arrow.core.Either
import com.britelio.R
import com.britelio.data.models.BatteryState
import com.britelio.data.models.DeviceInfo
import com.britelio.data.models.Failure
import com.britelio.ui.common.DeviceAlert
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicesettings.UIDeviceInfoItem
import domain.Onboarding
import domain.Rewards
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ui.wallet.AlertType
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** A station's settings and info screens: fetches its info and removes it from its owner's account. */
open class BaseDeviceViewModel(
    @JvmField val device: UIDevice,
    private val onboarding: Onboarding,
    val rewards: Rewards,
    private val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Set to false once fetchDeviceInfo returns, whether it succeeded or failed; nothing in this
     * class sets it to true.
     */
    val onLoading = MutableLiveData<Boolean>()
    val onStationRemoved = MutableLiveData<Resource<Unit>>()

    suspend fun fetchDeviceInfo(): Either<Failure, DeviceInfo> =
        onboarding.getDeviceInfo(device.id).also { onLoading.postValue(false) }

    /** The battery row, with a low-battery alert when the battery is low. */
    fun addBatteryState(items: MutableList<UIDeviceInfoItem>, state: BatteryState) {
        val low = state == BatteryState.low
        items.add(
            UIDeviceInfoItem(
                resources.getString(R.string.battery),
                resources.getString(if (low) R.string.battery_low else R.string.battery_ok),
                if (low) DeviceAlert.fromType(AlertType.LOW_BATTERY) else null
            )
        )
    }

    fun removeStation() {
        // Set with value rather than postValue, so observers see LOADING at once on the calling
        // thread, before the coroutine starts; the outcome arrives later through postValue from
        // the dispatcher.
        onStationRemoved.value = Resource(ResourceStatus.LOADING, null, null)
        viewModelScope.launch(dispatcher) {
            when (val result = onboarding.removeDevice(device.id)) {
                is Either.Right -> onStationRemoved.postValue(Resource(ResourceStatus.SUCCESS, Unit, null))
                is Either.Left -> {
                    // The failure's code goes to analytics, and the screen gets only the generic
                    // unknown-error text, not the failure's own message.
                    analytics.trackFailure(result.value.code)
                    onStationRemoved.postValue(Resource(ResourceStatus.ERROR, null, resources.getString(R.string.error_unknown)))
                }
            }
        }
    }
}
