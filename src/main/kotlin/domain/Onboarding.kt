package domain

import com.britelio.data.models.toEither

class Onboarding(
    val deviceRepository: DeviceRepository
) {
    suspend fun getDeviceInfo(deviceId: String) = deviceRepository.getDeviceInfo(deviceId).toEither()

    suspend fun removeDevice(deviceId: String) = deviceRepository.removeDevice(deviceId).toEither()
}
