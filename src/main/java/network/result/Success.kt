/*
 * Holds a body with its Retrofit response as an ApiResult case.
 */
package network.result

import retrofit2.Response

data class Success(val body: Any?, val response: Response<*>) : ApiResult<Nothing, Nothing>
