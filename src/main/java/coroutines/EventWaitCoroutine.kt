/*
 * Suspends until the transport listener delivers the next device message, resuming through a
 * callback registered from an IO coroutine.
 */
package coroutines

import com.britelio.data.models.ApiResponse as ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun DeviceCommander.waitForEvent(): ApiResult<String> = suspendCancellableCoroutine { cont ->
    CoroutineScope(Dispatchers.IO).launch {
        transport.listen(SendCallback(cont))
    }
}
