package app.core

import com.britelio.R
import com.britelio.data.models.Failure
import com.britelio.data.models.NetworkFailure
import com.britelio.data.models.TimeoutFailure

/** The message to show for a failure that has no message of its own on a screen. */
object ErrorMessages {
    fun getDefaultMessageResId(failure: Failure, fallback: Int?): Int = when (failure) {
        is NetworkFailure -> R.string.error_no_network_connection
        is TimeoutFailure -> R.string.timeout_error_message
        else -> fallback ?: R.string.error_generic_message
    }
}
