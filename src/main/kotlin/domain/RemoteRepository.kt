package domain

import api.ApiService
import com.britelio.data.models.ApiResponse
import com.britelio.data.models.PublicHex
import com.britelio.data.models.Reward
import com.britelio.data.models.toResponse
import coroutines.CoroutineContextProvider
import weather.WeatherPrefs

class RemoteRepository(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val dispatchers: CoroutineContextProvider
) {
    suspend fun getPublicHexes(): ApiResponse<List<PublicHex>> = api.getPublicHexes().toResponse()

    suspend fun getDeviceRewards(deviceId: String): ApiResponse<List<Reward>> = api.getDeviceRewards(deviceId).toResponse()
}
