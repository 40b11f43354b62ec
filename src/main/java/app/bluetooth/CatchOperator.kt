/*
 * Runs state collection on the IO dispatcher and turns any exception into a collection failure
 * unless the caller was cancelled. Collector helpers emit a transformed value or the first pair of
 * an array.
 */
package app.bluetooth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun BluetoothService.catchErrors(block: suspend () -> Unit) {
    try {
        withContext(Dispatchers.IO) {
            collectState(block)
        }
    } catch (error: Exception) {
        // A cancelled coroutine ends here with its CancellationException.
        currentCoroutineContext().ensureActive()
        // Reached only while still active, so a cancellation never counts as a failure.
        failCollection(error)
    }
}

internal suspend fun FlowCollector<Any?>.mapValue(value: Any?, upstream: suspend (Any?) -> Any?) {
    emit(upstream(value))
}

internal suspend fun FlowCollector<Any?>.mapPair(values: Array<Any?>, function: suspend (Any?, Any?) -> Any?) {
    emit(function(values[0], values[1]))
}
