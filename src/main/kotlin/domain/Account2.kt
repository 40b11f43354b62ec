package domain

import com.britelio.data.models.ApiResponse
import com.britelio.data.models.toResponse
import com.britelio.ui.common.UIDevice

class Account2(
    val userRepository: UserRepository
) {
    /** Claims the station [serialNumber] for the user, placed at [lat], [lon]. */
    suspend fun mivaTor(serialNumber: String, lat: Double, lon: Double, secret: String?): ApiResponse<UIDevice> =
        userRepository.api.claimDevice(
            mapOf("serialNumber" to serialNumber, "location" to mapOf("lat" to lat, "lon" to lon), "secret" to secret)
        ).toResponse()
}
