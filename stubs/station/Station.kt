// Stand-in for a weather station reached over Bluetooth, which can't be had here: it answers the
// AT commands the app sends (AT+BAND=n, AT+DEUI=?, AT+CLAIM_KEY=?) from its own state, and takes a
// firmware image the way the station's DFU bootloader does, reporting back with the broadcasts of
// the Nordic DFU service.
package station

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.firmware.update.Transport
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiResponse
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.ValidationFailure
import models.BleDisconnected
import no.nordicsemi.android.dfu.DfuBaseService

class Station(
    override val address: String = "C0:FF:EE:00:00:01",
    val deui: String = "A1:B2:C3:D4:E5:F6:07:08",
    val claimKey: String = "5E:CR:E7",
) : Transport {
    /** The band the station was last set to (AT+BAND=n), 0 before that. */
    @Volatile var band = 0
    /** While true the station is out of reach: it takes no connection and answers nothing. */
    @Volatile var disconnected = false
    /** While true a firmware transfer breaks off. */
    @Volatile var failTransfer = false
    @Volatile var connectAttempts = 0
    @Volatile var connected = false
    /** The firmware image last installed. */
    @Volatile var firmware: ByteArray? = null

    override suspend fun connect(): ApiResponse<String> {
        connectAttempts++
        connected = !disconnected
        return if (connected) ApiSuccess(address) else ApiError(BleDisconnected)
    }

    override suspend fun sendCommand(command: String, callback: (ApiResponse<String>) -> Unit) =
        callback(answer(command.trim()))

    override suspend fun sendCommandAndListen(command: String, callback: (ApiResponse<String>) -> Unit) =
        callback(answer(command.trim()))

    override suspend fun listen(callback: (ApiResponse<String>) -> Unit) =
        callback(if (disconnected) ApiError(BleDisconnected) else ApiSuccess("+EVT:BAND $band"))

    override fun reset() {
        connected = false
    }

    private fun answer(command: String): ApiResponse<String> = when {
        disconnected -> ApiError(BleDisconnected)
        command.startsWith("AT+BAND=") -> command.removePrefix("AT+BAND=").toIntOrNull()
            ?.let { band = it; ApiSuccess("OK\r\n") } ?: ApiError(ValidationFailure(null, command))
        command == "AT+DEUI=?" -> ApiSuccess("$deui\r\n")
        command == "AT+CLAIM_KEY=?" -> ApiSuccess("$claimKey\r\n")
        else -> ApiError(ValidationFailure(null, command))
    }

    /**
     * Takes the firmware named by a DFU service start [intent] (as DfuServiceInitiator builds it)
     * and reports progress, completion or the error through the DFU service's broadcasts.
     */
    fun install(context: Context, intent: Intent) {
        val broadcasts = LocalBroadcastManager.getInstance(context)
        fun send(action: String, data: Int, type: Int? = null) {
            broadcasts.sendBroadcast(
                Intent(action).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address)
                    .putExtra(DfuBaseService.EXTRA_DATA, data)
                    .apply { type?.let { putExtra(DfuBaseService.EXTRA_ERROR_TYPE, it) } }
            )
        }
        val uri = intent.getParcelableExtra<Uri>(DfuBaseService.EXTRA_FILE_URI)
        val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { s -> s.readBytes() } }
        if (intent.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS) != address || disconnected) {
            return send(DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_DEVICE_DISCONNECTED, DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE)
        }
        send(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_CONNECTING)
        for (percent in 0..100 step 25) {
            if (failTransfer && percent > 50 || bytes == null || bytes.isEmpty()) {
                return send(DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_FILE_IO_EXCEPTION, DfuBaseService.ERROR_TYPE_OTHER)
            }
            send(DfuBaseService.BROADCAST_PROGRESS, percent)
        }
        firmware = bytes
        send(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_COMPLETED)
    }
}
