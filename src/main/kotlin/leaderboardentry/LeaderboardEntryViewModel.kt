package leaderboardentry

import analytics.bridge.AppSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import app.core.ResourceProvider
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.ui.common.UIBoost
import coroutines.CoroutineContextProvider
import domain.Leaderboard
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** The reward boost of the station [id]: [onBoost] follows its loading. */
class LeaderboardEntryViewModel(
    val id: String,
    val analytics: AppSettings,
    val resources: ResourceProvider,
    val leaderboard: Leaderboard,
    val dispatchers: CoroutineContextProvider
) : ViewModel() {
    val onBoost = MutableLiveData<Resource<UIBoost>>()

    fun fetchBoost() {
        onBoost.value = Resource(ResourceStatus.LOADING, null, null)
        viewModelScope.launch(dispatchers.io) {
            onBoost.postValue(
                when (val boost = leaderboard.getBoost(id)) {
                    is ApiSuccess -> Resource(ResourceStatus.SUCCESS, boost.data, null)
                    is ApiError -> Resource(
                        ResourceStatus.ERROR, null, resources.getString(ErrorMessages.getDefaultMessageResId(boost.error, R.string.reward_boost_none))
                    )
                }
            )
        }
    }
}
