package coroutines

import com.britelio.data.models.ApiResponse as ApiResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Unlike SendCallback, this drops results that arrive after the continuation completed or was
 * cancelled.
 */
internal class ResponseCallback(
    private val cont: CancellableContinuation<ApiResult<String>>
) : (ApiResult<String>) -> Unit {
    override fun invoke(result: ApiResult<String>) {
        // The continuation may already have been completed or cancelled
        if (cont.isActive) {
            cont.resume(result)
        }
    }
}
