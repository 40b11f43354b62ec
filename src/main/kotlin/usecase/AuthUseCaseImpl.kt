package usecase

import com.britelio.data.models.ApiResponse
import com.britelio.data.models.ApiSuccess
import com.britelio.data.network.AuthToken
import data.PreferenceRepositoryImpl
import data.SessionInteractor

/** Signs the user in with the backend and keeps the session's tokens. */
class AuthUseCaseImpl(
    val session: SessionInteractor,
    val preferencesRepository: PreferenceRepositoryImpl
) {
    suspend fun login(username: String, password: String): ApiResponse<AuthToken> =
        session.login(username, password).also {
            if (it is ApiSuccess) preferencesRepository.saveAuthToken(it.data)
        }
}
