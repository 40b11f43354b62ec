/*
 * Reads the DEUI value by sending an AT query from an IO coroutine and suspending until the
 * transport callback supplies the response.
 */
package coroutines

import com.britelio.data.models.ApiResponse as ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

suspend fun DeviceCommander.readDeui(): ApiResult<String> =
    suspendCoroutine { cont ->
        CoroutineScope(Dispatchers.IO).launch {
            val command = "AT+DEUI=?\r\n"
            transport.sendCommand(command, SendCallback(cont))
        }
    }
