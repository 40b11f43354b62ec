/*
 * Queries the device's claim key with an AT command sent from an IO coroutine, suspending until
 * the transport callback resumes with the result.
 */
package coroutines

import com.britelio.data.models.ApiResponse as ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

suspend fun DeviceCommander.claimKey(): ApiResult<String> =
    suspendCoroutine { cont ->
        CoroutineScope(Dispatchers.IO).launch {
            val command = "AT+CLAIM_KEY=?\r\n"
            transport.sendCommand(command, SendCallback(cont))
        }
    }
