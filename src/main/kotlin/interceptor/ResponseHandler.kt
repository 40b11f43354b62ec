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
 * Answers the API's 401: once, with tokens refreshed through the sign-in API; when the refresh is
 * refused too, the session is over and the user is signed out in the background.
 */
class ResponseHandler(val workManager: WorkManager, val prefs: WeatherPrefs, val auth: AuthService) : okhttp3.Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val refreshed = prefs.getAuthToken().getOrNull()?.takeIf { response.priorResponse == null }?.let {
            runCatching { auth.refresh(RefreshBody(it.refresh)).execute().body() }.getOrNull()
        }
        if (refreshed == null) {
            workManager.enqueueUniqueWork(
                FORCE_LOGOUT, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(ForceLogoutWorker::class.java)
            )
            return null
        }
        prefs.saveAuthToken(refreshed)
        return response.request.newBuilder().header("Authorization", "Bearer ${refreshed.access}").build()
    }

    companion object {
        const val FORCE_LOGOUT = "force_logout"
    }
}
