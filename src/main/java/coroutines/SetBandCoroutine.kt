/*
 * Sets the device's radio band by mapping the Frequency to its AT code, then sending the command
 * and waiting for a reply, which is dropped if the caller was cancelled.
 */
package coroutines

import com.britelio.data.models.ApiResponse as ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import models.Frequency

suspend fun DeviceCommander.setBand(band: Frequency): ApiResult<String> =
    suspendCancellableCoroutine { cont ->
        CoroutineScope(Dispatchers.IO).launch {
            // Because this when is an expression, it must cover every Frequency value, so a new
            // enum entry won't compile until it is mapped here.
            val bandInt = when (band) {
                Frequency.AU915 -> 1
                Frequency.CN470 -> 2
                Frequency.KR920 -> 6
                Frequency.IN865 -> 7
                Frequency.US915 -> 8
                Frequency.RU864 -> 9
                Frequency.AS923_1 -> 10
                Frequency.AS923_2 -> 11
                Frequency.AS923_3 -> 12
                Frequency.AS923_4 -> 13
                Frequency.AS923_1B -> 14
                Frequency.EU868 -> 5
            }
            // For example, US915 yields AT+BAND=8 followed by CR LF.
            val command = "AT+BAND=$bandInt\r\n"
            transport.sendCommandAndListen(command, ResponseCallback(cont))
        }
    }
