package api

import com.britelio.data.models.ErrorResponse
import com.britelio.data.models.PublicHex
import com.britelio.data.network.FcmTokenBody
import network.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The backend's API for a signed-in user, built by the API client (ModuleDefinitions id 13). */
interface ApiService {
    @PUT("api/v1/me/fcm-token")
    suspend fun setFcmToken(@Body body: FcmTokenBody): ApiResult<Unit, ErrorResponse>

    /** The network's hexes with their stations: public, so it answers signed out too. */
    @GET("api/v1/cells")
    suspend fun getPublicHexes(): ApiResult<List<PublicHex>, ErrorResponse>
}
