package domain

import com.britelio.data.models.ApiResponse
import com.britelio.data.models.User
import com.britelio.data.models.toResponse

class Profile(
    val userRepository: UserRepository
) {
    suspend fun getUser(): ApiResponse<User> = userRepository.api.getUser().toResponse()
}
