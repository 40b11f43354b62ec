/*
 * Builds a list of labelled key/value rows describing one device, plus its reward split.
 * loadDeviceInfo replaces the shared data object and fills it with the fields already known from
 * the UIDevice. It then raises onLoading and, on a coroutine, fetches the remote DeviceInfo.
 * buildDeviceInfoItems appends the reward split and the weather-station rows to that same data
 * object, and the result is posted to mutableState. Rows appear in the order they are added, so
 * the locally known fields always come before the remote ones.
 */
package app.devicesettings

import analytics.bridge.AppSettings
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.app.BaseDeviceViewModel
import app.core.DateFormatter
import app.core.ResourceProvider
import ui.wallet.AlertType as DeviceAlertType
import domain.Cell
import domain.UserDevicesUseCase
import domain.Onboarding
import domain.Rewards
import arrow.core.Either
import com.britelio.R
import com.britelio.data.models.DeviceInfo
import com.britelio.ui.common.DeviceAlert
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicesettings.UIDeviceInfo
import com.britelio.ui.devicesettings.UIDeviceInfoItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DeviceInfoViewModel(
    device: UIDevice,
    private val firmwareUpdater: Onboarding,
    rewardsRepo: Rewards,
    private val userDevices: UserDevicesUseCase,
    private val cell: Cell,
    private val resourceProvider: ResourceProvider,
    private val settingsRepo: AppSettings,
    dispatcher: CoroutineDispatcher
) : BaseDeviceViewModel(device, firmwareUpdater, rewardsRepo, resourceProvider, settingsRepo, dispatcher) {

    /**
     * Receives the finished UIDeviceInfo through postValue from the background coroutine, so
     * observers see it only after the remote rows have been appended.
     */
    val mutableState: MutableLiveData<UIDeviceInfo> = MutableLiveData()

    /**
     * Rebuilt on every loadDeviceInfo call, and reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: UIDeviceInfo

    fun loadDeviceInfo(context: Context) {
        // A fresh object on each load keeps rows from an earlier call from being duplicated.
        data = UIDeviceInfo(mutableListOf(), mutableListOf(), mutableListOf(), null)

        data.default.add(
            UIDeviceInfoItem(
                key = resourceProvider.getString(R.string.device_name),
                value = device.name
            )
        )
        // Each optional local field adds a row only when it is non-null, so the number of rows
        // varies from device to device.
        device.bundleTitle?.let {
            data.default.add(
                UIDeviceInfoItem(
                    key = resourceProvider.getString(R.string.bundle),
                    value = it
                )
            )
        }
        device.wsModel?.let {
            data.default.add(
                UIDeviceInfoItem(
                    key = resourceProvider.getString(R.string.model),
                    value = it
                )
            )
        }
        device.claimedAt?.let {
            data.default.add(
                UIDeviceInfoItem(
                    key = resourceProvider.getString(R.string.claimed),
                    value = DateFormatter.format(it, context)
                )
            )
        }

        // Set through value, which LiveData only allows on the main thread, before the background
        // fetch begins.
        onLoading.value = true

        viewModelScope.launch(dispatcher) {
            val deviceInfoResponse = fetchDeviceInfo()

            // A Left result is dropped, so nothing is posted and mutableState keeps whatever value
            // it had before.
            if (deviceInfoResponse is Either.Right) {
                with(deviceInfoResponse.value) {
                    buildDeviceInfoItems(context, this)
                    // postValue is used because this runs on the injected dispatcher rather than
                    // necessarily on the main thread.
                    mutableState.postValue(data)
                }
            }
        }
    }

    /**
     * Appends to data, which loadDeviceInfo must have set first; rewards are assigned even when
     * the response has no weather station.
     */
    suspend fun buildDeviceInfoItems(context: Context, deviceInfo: DeviceInfo) {
        coroutineScope {
            // A null rewardSplit is converted as an empty list.
            data.rewards = cell.deviceRewardsToUISplit(deviceInfo.rewardSplit ?: listOf())
        }

        with(deviceInfo.weatherStation) {
            // Without a weather station this returns early, leaving data with only the local rows
            // and the rewards.
            if (this == null) {
                return
            }

            devEUI?.let {
                data.default.add(
                    UIDeviceInfoItem(
                        key = resourceProvider.getString(R.string.dev_eui),
                        value = it
                    )
                )
            }

            // When an update is needed and the device should prompt for it, the firmware value
            // joins the current and assigned versions with an arrow, e.g. "1.0 ➞ 1.2", and carries
            // a NEEDS_UPDATE alert. Otherwise it shows only the current version.
            device.currentFirmware?.let {
                val firmwareRules = firmwareUpdater.deviceRepository
                if (firmwareRules.needsUpdate(
                        device.id, device.assignedFirmware
                    ) && device.shouldPromptUpdate()
                ) {
                    data.default.add(
                        UIDeviceInfoItem(
                            key = resourceProvider.getString(R.string.firmware),
                            value = it + " \u279e " + device.assignedFirmware,
                            alert = DeviceAlert.fromType(DeviceAlertType.NEEDS_UPDATE)
                        )
                    )
                } else {
                    var userFirmware = it
                    // equals with ignoreCase false is an exact, case-sensitive match, so "1.2" is
                    // marked up to date only against "1.2", and never against a null assigned
                    // version.
                    if (device.currentFirmware.equals(device.assignedFirmware, false)) {
                        userFirmware = it + " " + resourceProvider.getString(R.string.up_to_date)
                    }
                    data.default.add(
                        UIDeviceInfoItem(
                            key = resourceProvider.getString(R.string.firmware),
                            value = userFirmware
                        )
                    )
                }
            }
            hwVersion?.let {
                data.default.add(
                    UIDeviceInfoItem(
                        key = resourceProvider.getString(R.string.hardware),
                        value = it
                    )
                )
            }
            batteryState?.let {
                addBatteryState(data.default, it)
            }

            // A missing timestamp becomes an empty string, so the hotspot value then ends in " @
            // ".
            val lastHotspotLastActivity = lastHotspotLastActivity?.let {
                DateFormatter.format(it, context)
            } ?: ""

            // After the dashes are replaced, each word's first character is uppercased, e.g.
            // "brave-red-fox" becomes "Brave Red Fox @ " followed by the formatted time.
            lastHotspot?.let {
                data.default.add(
                    UIDeviceInfoItem(
                        key = resourceProvider.getString(R.string.last_hotspot),
                        // Dash-separated hotspot name shown as space-separated words
                        value = it.replace("-", " ")
                            .split(" ")
                            .joinToString(" ") { word ->
                                word.replaceFirstChar { c -> c.uppercase() }
                            } + " @ " + lastHotspotLastActivity
                    )
                )
            }
            val lastTxRssiLastActivity =
                lastTxRssiLastActivity?.let {
                    DateFormatter.format(it, context)
                } ?: ""

            // The timestamp_and_value format receives the RSSI value first and the formatted time
            // second, the time being empty when no activity time exists.
            lastTxRssi?.let {
                data.default.add(
                    UIDeviceInfoItem(
                        key = resourceProvider.getString(R.string.last_proof),
                        value = resourceProvider.getString(R.string.timestamp_and_value, it,
                            lastTxRssiLastActivity)
                    )
                )
            }
            lastActivity?.let {
                data.default.add(
                    UIDeviceInfoItem(
                        key = resourceProvider.getString(R.string.last_data),
                        value = DateFormatter.format(it, context)
                    )
                )
            }
        }
    }
}
