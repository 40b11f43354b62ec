/*
 * Holds any Throwable and an optional Retrofit response as an ApiResult.
 */
package network.result

import retrofit2.Response

data class UnknownError(val error: Throwable, val response: Response<*>?) : ApiResult<Nothing, Nothing>
