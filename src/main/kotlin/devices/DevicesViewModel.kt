/*
 * Loads the user's stations for a list screen. refresh marks LOADING while keeping the last list,
 * then asks UserDevicesUseCase on the I/O dispatcher. It posts either the sorted stations or an
 * error message, and reports the failure code to analytics first.
 */
package devices

import analytics.bridge.AppSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import app.ordering.SortComparator
import app.ui.util.CompositeComparator
import arrow.core.Either
import com.britelio.R
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.UserDevicesUseCase
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

class DevicesViewModel(
    val devices: UserDevicesUseCase,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel() {
    /** The user's stations, the most recently active first and equally active ones by name. */
    val onDevices = MutableLiveData<Resource<List<UIDevice>>>()

    fun refresh() {
        // The previous data is kept so the list stays on screen while reloading; on the first call
        // it is null.
        onDevices.value = Resource(ResourceStatus.LOADING, onDevices.value?.data, null)
        viewModelScope.launch(dispatchers.io) {
            when (val result = devices.getUserDevices()) {
                is Either.Right -> {
                    // The comparator's own type is not stated here, so it is cast unchecked; a
                    // mismatch would surface only when sorting.
                    @Suppress("UNCHECKED_CAST")
                    val order = CompositeComparator(3, SortComparator(13)) as Comparator<in UIDevice>
                    // sortedWith returns a new list and leaves the use case's list unchanged.
                    onDevices.postValue(Resource(ResourceStatus.SUCCESS, result.value.sortedWith(order), null))
                }
                is Either.Left -> {
                    // The failure's code is reported before the error state is posted.
                    analytics.trackFailure(result.value.code)
                    // Data is null on error, so the list kept during LOADING disappears.
                    onDevices.postValue(Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(result.value, R.string.error_unknown)))
                }
            }
        }
    }
}
