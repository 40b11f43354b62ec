package app.core

import com.britelio.R
import com.britelio.data.models.Failure
import com.britelio.data.models.NetworkFailure
import com.britelio.data.models.ServerFailure
import com.britelio.data.models.UnauthorizedFailure
import com.britelio.data.models.ValidationFailure
import org.koin.core.context.GlobalContext

/** The text a screen shows for a failure. */
object ErrorMessages {
    /** The backend's own message when it sent one, a fixed text for network and server faults, else [defaultRes]. */
    @JvmStatic
    fun getErrorMessage(failure: Failure, defaultRes: Int): String? {
        val resources = GlobalContext.get().get<ResourceProvider>()
        return when (failure) {
            is NetworkFailure -> resources.getString(R.string.error_network_message)
            is ServerFailure -> resources.getString(R.string.error_server_message)
            is ValidationFailure -> failure.message
            is UnauthorizedFailure -> failure.message
            else -> resources.getString(defaultRes)
        }
    }
}
