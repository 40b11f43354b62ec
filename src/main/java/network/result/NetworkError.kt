/*
 * Wraps an IOException as an ApiResult case without body types.
 */
package network.result

import java.io.IOException

data class NetworkError(val error: IOException) : ApiResult<Nothing, Nothing>
