package rewardslist

import app.core.ErrorMessages
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import rewards.RewardsViewModel
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import kotlin.coroutines.Continuation

/** Loads the next page of [deviceId]'s rewards timeline into [model] (started by TaskInvoker kind 27). */
class RewardsPageLoader(
    val model: RewardsViewModel,
    val deviceId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isLoadingPage = true
        when (val page = model.usecase.getRewardsTimeline(deviceId, model.page)) {
            is ApiSuccess -> {
                model.page++
                model.hasNextPage = page.data.hasNextPage
                model.rewards.addAll(page.data.rewards)
                // done before the rows are shown, so that they can ask for the next page
                model.isLoadingPage = false
                model.onRewards.postValue(model.rewards.toList())
                model.onPageState.postValue(Resource(ResourceStatus.SUCCESS, null, null))
            }
            is ApiError -> {
                model.isLoadingPage = false
                model.onPageState.postValue(
                    Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(page.error, R.string.error_unknown))
                )
            }
        }
    }
}
