package domain

import com.britelio.data.models.ApiResponse
import com.britelio.ui.common.UIBoost

class Leaderboard(
    val repository: RemoteRepository
) {
    /** The reward boost of the station [deviceId]. */
    suspend fun getBoost(deviceId: String): ApiResponse<UIBoost> = repository.getDeviceBoost(deviceId)
}
