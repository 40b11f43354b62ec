package app.ui.heliumota

import analytics.bridge.AppSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ResourceProvider
import app.usecase.DeviceOtaUseCaseImpl
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.ui.common.UIDevice
import com.britelio.ui.deviceheliumota.State
import coroutines.CoroutineContextProvider
import coroutines.DeviceCommander
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/**
 * Updates a Helium station's firmware: connects to it, downloads the firmware and installs it,
 * telling the screen each step ([onStatus]) and the install's progress ([onProgress]).
 */
class HeliumOtaViewModel(
    val device: UIDevice,
    val deviceIsBleConnected: Boolean,
    val needsPhotoVerification: Boolean,
    val usecase: DeviceOtaUseCaseImpl,
    val commander: DeviceCommander,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    contextProvider: CoroutineContextProvider,
) : ViewModel() {
    val dispatcher = contextProvider.io
    val onStatus = MutableLiveData<Resource<State>>()
    val onProgress = MutableLiveData<Int>()

    suspend fun scanAndConnect(retry: Boolean) = startConnectionProcess()

    /** Connects to the station (retrying a lost link), then downloads and installs the firmware. */
    fun startConnectionProcess() {
        viewModelScope.launch(dispatcher) {
            onStatus.postValue(Resource(ResourceStatus.LOADING, State(OtaStatus.CONNECTING), null))
            when (val result = commander.sendWithRetry(0)) {
                is ApiError -> onStatus.postValue(
                    Resource(ResourceStatus.ERROR, State(OtaStatus.CONNECTING, result.error), resources.getString(R.string.ble_connection_lost))
                )
                is ApiSuccess -> {
                    onStatus.postValue(Resource(ResourceStatus.LOADING, State(OtaStatus.DOWNLOADING), null))
                    downloadFirmwareAndInstall()
                }
            }
        }
    }

    /** An install event: its progress goes to [onProgress], its end to [onStatus]. */
    @Suppress("UNCHECKED_CAST")
    fun onUpdateProgress(event: Any?) {
        val resource = event as Resource<State>
        if (resource.status == ResourceStatus.LOADING) {
            onProgress.postValue(resource.data?.progress ?: 0)
        } else {
            onStatus.postValue(resource)
        }
    }
}
