package domain

class Device2(
    val deviceRepository: DeviceRepository
)
