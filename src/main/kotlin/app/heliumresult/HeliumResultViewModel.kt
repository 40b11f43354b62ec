/*
 * Takes a paired Helium station from band setting to its claim credentials, posting loading, then
 * error or success, to onProvisioned for the screen to observe.
 */
package app.heliumresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import app.core.ResourceProvider
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.ui.common.sanitize
import coroutines.CoroutineContextProvider
import coroutines.DeviceCommander
import coroutines.claimKey
import coroutines.readDeui
import data.request.RequestHandler
import kotlinx.coroutines.launch
import models.Frequency
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** Readies a paired Helium station for its claim: sets its band, then reads its DevEUI and claim key. */
class HeliumResultViewModel(
    val requestHandler: RequestHandler,
    val commander: DeviceCommander,
    val resources: ResourceProvider,
    val contextProvider: CoroutineContextProvider,
) : ViewModel() {
    /** The station's DevEUI and claim key. */
    val onProvisioned = MutableLiveData<Resource<Pair<String, String>>>()

    /**
     * Each step runs only after the previous one succeeded, and a failure is carried forward
     * unchanged. For example, if setFrequency fails, deui and key both hold that same ApiError and
     * no read is made. postValue is used because the work runs on the io context.
     */
    fun provision(frequency: Frequency) {
        onProvisioned.postValue(Resource(ResourceStatus.LOADING, null, null))
        viewModelScope.launch(contextProvider.io) {
            val band = requestHandler.setFrequency(frequency)
            val deui = if (band is ApiSuccess) commander.readDeui() else band
            val key = if (deui is ApiSuccess) commander.claimKey() else deui
            onProvisioned.postValue(
                when {
                    // The success branch depends on key being ApiSuccess, which means deui
                    // succeeded too. Both strings are sanitized before being paired as DevEUI to
                    // claim key.
                    key is ApiError -> Resource(ResourceStatus.ERROR, null, resources.getString(ErrorMessages.getDefaultMessageResId(key.error, null)))
                    else -> Resource(ResourceStatus.SUCCESS, ((deui as ApiSuccess).data as String).sanitize() to ((key as ApiSuccess).data as String).sanitize(), null)
                }
            )
        }
    }
}
