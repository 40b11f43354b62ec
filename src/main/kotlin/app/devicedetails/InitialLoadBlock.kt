/*
 * Polls the details screen's station. A flow emits once, waits for the view model's timeout and
 * repeats without end, and each emission goes to a DeviceDetailsFlowCollector for the view model.
 */
package app.devicedetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

/** The details screen's polling: loads the station now and then once every [DeviceDetailsViewModel.timeout]. */
class InitialLoadBlock(val viewModel: DeviceDetailsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow {
            while (true) {
                emit(Unit)
                // delay is cancellable, so the loop ends only when the caller's coroutine is
                // cancelled.
                delay(viewModel.timeout.millis)
            }
        }.collect(DeviceDetailsFlowCollector(0, FlowCollector<Any?> {}, viewModel))
    }
}
