package api

import com.britelio.data.models.ErrorResponse
import com.britelio.data.network.AuthToken
import com.britelio.data.network.LoginBody
import com.britelio.data.network.LogoutBody
import com.britelio.data.network.RefreshBody
import network.result.ApiResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's sign-in API, built by the auth client (ModuleDefinitions id 12). */
interface AuthService {
    /** Called synchronously by the API client's authenticator when a token has expired. */
    @POST("api/v1/auth/refresh")
    fun refresh(@Body body: RefreshBody): Call<AuthToken>

    @POST("api/v1/auth/logout")
    suspend fun logout(@Body body: LogoutBody): ApiResult<Unit, ErrorResponse>

    @POST("api/v1/auth/login")
    suspend fun login(@Body body: LoginBody): ApiResult<AuthToken, ErrorResponse>

    /** Sends a link to reset the password to the account's email. */
    @POST("api/v1/auth/reset-password")
    suspend fun resetPassword(@Body body: Map<String, String>): ApiResult<Unit, ErrorResponse>

    /** Creates an account with the email and password given. */
    @POST("api/v1/auth/signup")
    suspend fun signup(@Body body: Map<String, String>): ApiResult<Unit, ErrorResponse>
}
