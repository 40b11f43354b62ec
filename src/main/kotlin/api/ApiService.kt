package api

import com.britelio.data.models.DeviceInfo
import com.britelio.data.models.ErrorResponse
import com.britelio.data.network.FcmTokenBody
import com.britelio.ui.common.UIDevice
import network.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The backend's API for a signed-in user, built by the API client (ModuleDefinitions id 13). */
interface ApiService {
    @PUT("api/v1/me/fcm-token")
    suspend fun setFcmToken(@Body body: FcmTokenBody): ApiResult<Unit, ErrorResponse>

    @GET("api/v1/me/devices")
    suspend fun getUserDevices(): ApiResult<List<UIDevice>, ErrorResponse>

    @GET("api/v1/me/devices/{deviceId}")
    suspend fun getUserDevice(@Path("deviceId") deviceId: String): ApiResult<UIDevice, ErrorResponse>

    @GET("api/v1/me/devices/{deviceId}/info")
    suspend fun getDeviceInfo(@Path("deviceId") deviceId: String): ApiResult<DeviceInfo, ErrorResponse>

    @POST("api/v1/me/devices/{deviceId}/follow")
    suspend fun followStation(@Path("deviceId") deviceId: String): ApiResult<Unit, ErrorResponse>

    @DELETE("api/v1/me/devices/{deviceId}/follow")
    suspend fun unfollowStation(@Path("deviceId") deviceId: String): ApiResult<Unit, ErrorResponse>

    @DELETE("api/v1/me/devices/{deviceId}")
    suspend fun removeDevice(@Path("deviceId") deviceId: String): ApiResult<Unit, ErrorResponse>
}
