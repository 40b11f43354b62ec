package domain

import com.britelio.data.models.toEither
import com.britelio.ui.common.UIDevice

class UserDevicesUseCase(
    val deviceRepository: DeviceRepository
) {
    suspend fun getUserDevices() = deviceRepository.getUserDevices().toEither()

    suspend fun getDevice(device: UIDevice) = deviceRepository.getUserDevice(device.id).toEither()

    suspend fun followStation(deviceId: String) = deviceRepository.followStation(deviceId).toEither()

    suspend fun unfollowStation(deviceId: String) = deviceRepository.unfollowStation(deviceId).toEither()
}
