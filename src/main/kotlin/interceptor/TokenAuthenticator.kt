package interceptor

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.AuthService
import com.britelio.data.network.RefreshBody
import com.britelio.service.workers.ForceLogoutWorker
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import weather.WeatherPrefs

/**
 * Answers the API's 401: once, with tokens refreshed through the sign-in API, one refresh at a time
 * (the backend takes a refresh token once); a request whose token a refresh replaced meanwhile goes
 * again with the stored one. When the refresh is refused too, the session is over and the user is
 * signed out in the background.
 */
class TokenAuthenticator(val workManager: WorkManager, val prefs: WeatherPrefs, val auth: AuthService) : okhttp3.Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = synchronized(this) {
        val stored = prefs.getAuthToken().getOrNull()
        val sent = response.request.header("Authorization")
        val token = when {
            stored == null || response.priorResponse != null -> null
            sent != "Bearer ${stored.access}" -> stored
            else -> runCatching { auth.refresh(RefreshBody(stored.refresh)).execute().body() }.getOrNull()
                ?.also { prefs.saveAuthToken(it) }
        }
        if (token == null) {
            workManager.enqueueUniqueWork(
                FORCE_LOGOUT, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(ForceLogoutWorker::class.java)
            )
            null
        } else {
            response.request.newBuilder().header("Authorization", "Bearer ${token.access}").build()
        }
    }

    companion object {
        const val FORCE_LOGOUT = "force_logout"
    }
}
