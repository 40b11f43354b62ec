package network.result

import retrofit2.Response

import okhttp3.Headers

data class ServerError(val body: Any?, val response: Response<*>?) : ApiResult<Nothing, Nothing> {
    /**
     * Null when response is null; headers follow the same rule.
     */
    val code: Int? = response?.raw()?.code
    val headers: Headers? = response?.raw()?.headers
}
