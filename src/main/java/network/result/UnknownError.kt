package network.result

import Xc.O_2

/**
 * Holds any other Throwable; response may be null.
 */
data class UnknownError(val error: Throwable, val response: O_2?) : ApiResult
