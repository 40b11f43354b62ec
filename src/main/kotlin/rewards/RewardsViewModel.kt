package rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.britelio.ui.common.TimelineReward
import domain.Rewards
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ui.wallet.Resource

/** A station's rewards timeline, loaded a page at a time (TaskInvoker kind 27, RewardsPageLoader). */
class RewardsViewModel(
    val usecase: Rewards,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /** The rows loaded so far, in order. */
    val rewards = mutableListOf<TimelineReward>()
    val onRewards = MutableLiveData<List<TimelineReward>>()
    /** The state of the page being loaded. */
    val onPageState = MutableLiveData<Resource<Unit>>()
    var hasNextPage = true
    @Volatile
    var isLoadingPage = false
    /** The next page to load, from 0. */
    var page = 0
}
