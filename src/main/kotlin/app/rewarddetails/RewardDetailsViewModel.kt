/*
 * Loads a station's reward split when asked and posts loading, success or error to onSplit for the
 * reward screens.
 */
package app.rewarddetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import arrow.core.Either
import com.britelio.R
import com.britelio.data.models.Reward
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicesettings.UIDeviceInfoItem
import domain.Cell
import domain.Onboarding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** A station's [reward] and how the station's rewards are split among its owners (from its info), for the details and split screens. */
class RewardDetailsViewModel(
    val device: UIDevice,
    val reward: Reward,
    private val onboarding: Onboarding,
    private val cell: Cell,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /** Each owner's wallet with its share. */
    val onSplit = MutableLiveData<Resource<List<UIDeviceInfoItem>>>()

    fun fetchSplit() {
        // This is set synchronously so observers see loading at once. Later results use postValue
        // because they are produced on the dispatcher.
        onSplit.value = Resource(ResourceStatus.LOADING, null, null)
        viewModelScope.launch(dispatcher) {
            // Either.Right holds the station info, and a null rewardSplit becomes an empty list
            // rather than an error. Either.Left becomes a message, with R.string.error_unknown as
            // the fallback.
            when (val info = onboarding.getDeviceInfo(device.id)) {
                is Either.Right -> onSplit.postValue(
                    Resource(ResourceStatus.SUCCESS, cell.deviceRewardsToUISplit(info.value.rewardSplit.orEmpty()), null)
                )
                is Either.Left -> onSplit.postValue(
                    Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(info.value, R.string.error_unknown))
                )
            }
        }
    }
}
