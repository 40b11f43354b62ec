package app.usecases

import app.firmware.update.Transport
import com.britelio.data.models.ApiResponse
import com.britelio.ui.common.ScannedDevice
import coroutines.DeviceCommander
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Finds stations over Bluetooth and connects to one. */
class ScanUseCase(val transport: Transport) {
    fun scan(): Flow<ScannedDevice> = flow { emit(ScannedDevice(NAME, transport.address)) }

    /** Connects to [device], retrying a lost link. */
    suspend fun connect(device: ScannedDevice): ApiResponse<String> = DeviceCommander(transport).sendWithRetry(0)

    companion object {
        const val NAME = "Helium station"
    }
}
