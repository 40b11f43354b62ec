package domain

class Rewards(
    val repository: RemoteRepository
) {
    suspend fun getDeviceRewards(deviceId: String) = repository.getDeviceRewards(deviceId)
}
