/*
 * Holds the state of a station-claim flow: page-advance events, a loading/success/error resource
 * for the claim call, and an expanded flag. claimDevice first posts LOADING, then on the IO
 * dispatcher sends the stored deviceId and claimToken with the given location to the account use
 * case. It posts SUCCESS with the returned device, or ERROR with a localized message chosen by
 * failure type. deviceId and claimToken must be set before the coroutine runs.
 */
package app.mivator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.AccountUseCase
import coroutines.CoroutineContextProvider
import app.core.ErrorMessages
import app.core.ResourceProvider
import analytics.bridge.AppSettings
import logging.AppLogger as Logger
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.Location
import com.britelio.data.models.NetworkFailure
import com.britelio.data.models.NotFoundFailure
import com.britelio.data.models.ServerFailure
import com.britelio.data.models.TimeoutFailure
import com.britelio.data.models.UnauthorizedFailure
import com.britelio.ui.common.UIDevice
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

class ClaimDeviceViewModel(
    private val claimRepository: AccountUseCase,
    private val resources: ResourceProvider,
    private val analytics: AppSettings,
    private val dispatcher: CoroutineContextProvider
) : ViewModel() {

    /**
     * Sent unchanged to the claim call, so it stays empty unless a caller sets it.
     */
    var deviceId = ""
    /**
     * Passed to the claim call even when null.
     */
    var claimToken: String? = null
    val uiState = MutableLiveData<Resource<UIDevice>>()
    /**
     * Each value is a number of pages to move forward; next always posts 1.
     */
    val pageEvents = MutableLiveData<Int>()
    val isExpanded = MutableLiveData(false)

    fun next() {
        // postValue works from any thread, but observers may see only the last of several values
        // posted in quick succession.
        pageEvents.postValue(1)
    }

    /** The user rebooted the station as asked: on to the next page. */
    fun successfulReboot() = next()

    fun claimDevice(location: Location) {
        // Posted before the coroutine starts so observers see LOADING before any result.
        uiState.postValue(Resource(ResourceStatus.LOADING, null, null))
        viewModelScope.launch(dispatcher.io) {
            when (val apiResponse = claimRepository.claimDevice(deviceId, location.lat, location.lon, claimToken)) {
                is ApiSuccess -> {
                    val data = apiResponse.data
                    Logger.log("Claimed device: $data")
                    uiState.postValue(Resource(ResourceStatus.SUCCESS, data, null))
                }
                is ApiError -> {
                    val failure = apiResponse.error
                    // The failure code is tracked before the error message is posted.
                    analytics.trackFailure(failure.code)
                    uiState.postValue(
                        Resource(
                            ResourceStatus.ERROR,
                            null,
                            resources.getString(
                                when (failure) {
                                    is ServerFailure -> R.string.error_claiming_station_reason
                                    is NotFoundFailure -> R.string.device_does_not_exist_exception
                                    is UnauthorizedFailure -> R.string.error_message_unauthorized
                                    is NetworkFailure -> R.string.error_no_network_connection
                                    is TimeoutFailure -> R.string.timeout_error_message
                                    else -> ErrorMessages.getDefaultMessageResId(failure, null)
                                }
                            )
                        )
                    )
                }
            }
        }
    }
}
