package app.firmware.update

import arrow.core.Either
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiResponse
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.DeviceNotFound
import com.britelio.data.models.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The Bluetooth link to the station being updated ([peripheral]); [connected] holds the address
 * of the station while it is connected.
 */
class FirmwareUpdateRepository(val peripheral: Transport) {
    val connected = MutableStateFlow<String?>(null)

    /** Connects to the station with [address]. */
    suspend fun fetchToken(address: String): ApiResponse<String> {
        if (address != peripheral.address) return ApiError(DeviceNotFound)
        val result = peripheral.connect()
        if (result is ApiSuccess) connected.value = address
        return result
    }

    /** Whether the station is connected. */
    suspend fun checkStatus(): Boolean = connected.value != null

    /** Waits for the station's next event. */
    suspend fun loadFirmware(): ApiResponse<String> = suspendCoroutine { cont ->
        CoroutineScope(cont.context).launch { peripheral.listen { cont.resume(it) } }
    }

    /** Sends [command] to the station and gives its answer. */
    suspend fun updateDevice(command: String): ApiResponse<String> = suspendCoroutine { cont ->
        CoroutineScope(cont.context).launch { peripheral.sendCommand(command) { cont.resume(it) } }
    }

    /** Drops the link after an install, then calls back with success. */
    @Suppress("UNCHECKED_CAST")
    suspend fun installFirmware(callback: (Either<Failure, Unit>) -> Unit) {
        peripheral.reset()
        CoroutineScope(coroutineContext)
            .launch(block = EmitSuccessLambda(connected, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Sends [command] and calls back once the station has applied it. */
    suspend fun startUpdate(command: String, callback: (ApiResponse<String>) -> Unit) =
        peripheral.sendCommandAndListen(command, callback)

    /** Connects to the station with [address] and calls back with the outcome. */
    suspend fun waitForDevice(address: String, callback: (ApiResponse<String>) -> Unit) =
        callback(fetchToken(address))

    companion object {
        /** The stations reachable through [repository]: the connected one, if any. */
        @JvmStatic
        suspend fun fetchStations(repository: FirmwareUpdateRepository): List<Transport> =
            if (repository.checkStatus()) listOf(repository.peripheral) else emptyList()
    }
}
