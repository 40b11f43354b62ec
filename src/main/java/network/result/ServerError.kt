package network.result

import Xc.O_2

import kc.B_2

data class ServerError(val body: Any?, val response: O_2?) : ApiResult {
    /**
     * Null when response is null or its a is null; headers follow the same rule.
     */
    val code: Int? = response?.a?.p
    val headers: B_2? = response?.a?.r
}
