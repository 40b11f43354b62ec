/*
 * Loads one station's rewards into LiveData as a Resource. fetchRewards publishes LOADING at once,
 * then from the I/O dispatcher posts SUCCESS with the rewards list, or ERROR with a message built
 * by ErrorMessages.
 */
package devicerewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.Reward
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.Rewards
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

class DeviceRewardsViewModel(
    val device: UIDevice,
    val items: List<*>,
    val flag: Boolean,
    val rewards: Rewards,
    val dispatchers: CoroutineContextProvider
) : ViewModel() {
    /** The station's daily rewards, newest first. */
    val onRewards = MutableLiveData<Resource<List<Reward>>>()

    fun fetchRewards() {
        // This is set synchronously, so observers see LOADING before any background result. Its
        // data is null, so a refetch does not keep showing an earlier list.
        onRewards.value = Resource(ResourceStatus.LOADING, null, null)
        // The work runs on dispatchers.io, which is why results below use postValue rather than
        // value.
        viewModelScope.launch(dispatchers.io) {
            // On error, R.string.error_unknown is handed to ErrorMessages as the fallback message.
            when (val result = rewards.getDeviceRewards(device.id)) {
                is ApiSuccess -> onRewards.postValue(Resource(ResourceStatus.SUCCESS, result.data, null))
                is ApiError -> onRewards.postValue(
                    Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(result.error, R.string.error_unknown))
                )
            }
        }
    }
}
