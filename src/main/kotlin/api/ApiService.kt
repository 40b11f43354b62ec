package api

import com.britelio.data.models.DeviceInfo
import com.britelio.data.models.ErrorResponse
import com.britelio.data.models.PhotoPresignedMetadata
import com.britelio.data.models.PublicHex
import com.britelio.data.models.WeatherData
import com.britelio.data.models.Reward
import com.britelio.data.models.User
import com.britelio.ui.common.UIRewardsTimeline
import com.britelio.ui.common.UIBoost
import com.britelio.data.network.FcmTokenBody
import com.britelio.ui.common.UIDevice
import okhttp3.ResponseBody
import network.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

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

    /** The network's hexes with their stations: public, so it answers signed out too. */
    @GET("api/v1/cells")
    suspend fun getPublicHexes(): ApiResult<List<PublicHex>, ErrorResponse>

    /** Saves the LoRa band (frequency plan) a station was set to: serialNumber, freq. */
    @POST("api/v1/me/devices/frequency")
    suspend fun setFrequency(@Body body: Map<String, String>): ApiResult<Unit, ErrorResponse>

    /** Claims a station for the user: serialNumber, location {lat, lon} and its secret, if any. */
    @POST("api/v1/me/devices/claim")
    suspend fun claimDevice(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResult<UIDevice, ErrorResponse>

    /** Moves one of the user's stations: location {lat, lon} and the address there; answers with the station. */
    @PUT("api/v1/me/devices/{deviceId}/location")
    suspend fun setLocation(
        @Path("deviceId") deviceId: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): ApiResult<UIDevice, ErrorResponse>

    /** The firmware image for one of the user's stations. */
    @Streaming
    @GET("api/v1/me/devices/{deviceId}/firmware")
    suspend fun getFirmware(@Path("deviceId") deviceId: String): ApiResult<ResponseBody, ErrorResponse>

    /** Checks the signed-in user's password (password) before a change that needs it. */
    @POST("api/v1/me/password/confirm")
    suspend fun confirmPassword(@Body body: Map<String, String>): ApiResult<Unit, ErrorResponse>

    /** Deletes the signed-in user's account. */
    @DELETE("api/v1/me")
    suspend fun deleteAccount(): ApiResult<Unit, ErrorResponse>

    /** The app's configuration: min_supported_version_code, the lowest app version still supported. */
    @GET("api/v1/app/config")
    suspend fun getAppConfig(): ApiResult<Map<String, Any?>, ErrorResponse>

    /** Saves the user's wallet address (address). */
    @PUT("api/v1/me/wallet")
    suspend fun saveWallet(@Body body: Map<String, String>): ApiResult<Unit, ErrorResponse>

    /** A station's hourly history, a day a row, for the days fromDate to toDate (ISO dates, both included). */
    @GET("api/v1/me/devices/{deviceId}/history")
    suspend fun getDeviceHistory(
        @Path("deviceId") deviceId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): ApiResult<List<WeatherData>, ErrorResponse>
    /** Upload URLs for a station's photos, one for each of the names (body: names), each taking one upload. */
    @POST("api/v1/me/devices/{deviceId}/photos/names")
    suspend fun getPhotoUploadUrls(
        @Path("deviceId") deviceId: String,
        @Body body: Map<String, @JvmSuppressWildcards List<String>>
    ): ApiResult<List<PhotoPresignedMetadata>, ErrorResponse>

    /** A station's daily rewards, newest first. */
    @GET("api/v1/me/devices/{deviceId}/rewards")
    suspend fun getDeviceRewards(@Path("deviceId") deviceId: String): ApiResult<List<Reward>, ErrorResponse>

    /** One page (from 0) of a station's rewards timeline, newest first, and whether more follow. */
    @GET("api/v1/me/devices/{deviceId}/rewards/timeline")
    suspend fun getRewardsTimeline(@Path("deviceId") deviceId: String, @Query("page") page: Int): ApiResult<UIRewardsTimeline, ErrorResponse>

    /** A station's reward boost. */
    @GET("api/v1/me/devices/{deviceId}/boost")
    suspend fun getDeviceBoost(@Path("deviceId") deviceId: String): ApiResult<UIBoost, ErrorResponse>

    /** The signed-in user. */
    @GET("api/v1/me")
    suspend fun getUser(): ApiResult<User, ErrorResponse>
}
