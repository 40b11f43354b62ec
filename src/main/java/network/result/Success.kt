package network.result

import Xc.O_2

/**
 * Unlike the error results, response is always non-null here; body may still be null.
 */
data class Success(val body: Any?, val response: O_2) : ApiResult
