package domain

class Onboarding(
    val deviceRepository: DeviceRepository
)
