package app.devicedetails

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/**
 * Follows the details screen's station, or unfollows it when [follow] is false; on success loads
 * it again, so its relation is the backend's, and posts SUCCESS, else the failure's text.
 */
class FollowDeviceBlock @JvmOverloads constructor(
    val viewModel: DeviceDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val follow: Boolean = true,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.device.id
        val result = if (follow) viewModel.deviceRepository.followStation(id) else viewModel.deviceRepository.unfollowStation(id)
        when (result) {
            is Either.Right -> {
                DeviceDetailsFlowCollector(0, FlowCollector<Any?> {}, viewModel).emit(Unit)
                viewModel.state.postValue(Resource(ResourceStatus.SUCCESS, viewModel.device.relation, null))
            }
            is Either.Left -> DeviceDetailsViewModel.handleFailure(viewModel, result.value)
        }
    }
}
