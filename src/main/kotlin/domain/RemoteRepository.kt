package domain

import api.ApiService
import com.britelio.data.models.ApiResponse
import com.britelio.data.models.PublicHex
import com.britelio.data.models.Reward
import com.britelio.data.models.toResponse
import com.britelio.ui.common.UIBoost
import com.britelio.ui.common.UIRewardsTimeline
import coroutines.CoroutineContextProvider
import weather.WeatherPrefs

class RemoteRepository(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val dispatchers: CoroutineContextProvider
) {
    suspend fun getPublicHexes(): ApiResponse<List<PublicHex>> = api.getPublicHexes().toResponse()

    suspend fun getDeviceRewards(deviceId: String): ApiResponse<List<Reward>> = api.getDeviceRewards(deviceId).toResponse()

    suspend fun getRewardsTimeline(deviceId: String, page: Int): ApiResponse<UIRewardsTimeline> =
        api.getRewardsTimeline(deviceId, page).toResponse()

    suspend fun getDeviceBoost(deviceId: String): ApiResponse<UIBoost> = api.getDeviceBoost(deviceId).toResponse()
}
