package domain

import com.britelio.data.models.ApiResponse
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.toResponse
import com.britelio.ui.common.UIDevice

class AccountUseCase(
    val userRepository: UserRepository
) {
    /** Claims the station [serialNumber] for the user, placed at [lat], [lon]. */
    suspend fun claimDevice(serialNumber: String, lat: Double, lon: Double, secret: String?): ApiResponse<UIDevice> =
        userRepository.api.claimDevice(
            mapOf("serialNumber" to serialNumber, "location" to mapOf("lat" to lat, "lon" to lon), "secret" to secret)
        ).toResponse()

    /** Checks [password] against the signed-in user's. */
    suspend fun confirmPassword(password: String): ApiResponse<Unit> =
        userRepository.api.confirmPassword(mapOf("password" to password)).toResponse()

    /** Deletes the user's account; the stored session goes with it. */
    suspend fun deleteAccount(): ApiResponse<Unit> = userRepository.api.deleteAccount().toResponse().also {
        if (it is ApiSuccess) {
            userRepository.prefs.clearAuthToken()
            userRepository.prefs.user = null
            userRepository.prefs.userId = null
        }
    }
}
