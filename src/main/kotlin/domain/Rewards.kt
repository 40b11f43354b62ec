package domain

class Rewards(
    val repository: RemoteRepository
) {
    suspend fun getDeviceRewards(deviceId: String) = repository.getDeviceRewards(deviceId)

    suspend fun getRewardsTimeline(deviceId: String, page: Int) = repository.getRewardsTimeline(deviceId, page)
}
