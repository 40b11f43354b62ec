package app.firmware.update

import com.britelio.data.models.ApiResponse

/**
 * The Bluetooth link to one station: connects to it, sends it AT commands and hands on its
 * answers and events through callbacks.
 */
interface Transport {
    /** The station's Bluetooth address. */
    val address: String

    suspend fun connect(): ApiResponse<String>

    /** Sends [command] and calls back with the station's answer to it. */
    suspend fun sendCommand(command: String, callback: (ApiResponse<String>) -> Unit)

    /** Sends [command] and calls back once the station has applied it and reported back. */
    suspend fun sendCommandAndListen(command: String, callback: (ApiResponse<String>) -> Unit)

    /** Calls back with the next event the station reports. */
    suspend fun listen(callback: (ApiResponse<String>) -> Unit)

    /** Drops the link, so the next command connects again. */
    fun reset()
}
