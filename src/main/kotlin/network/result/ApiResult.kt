package network.result

/**
 * What an API call gives: [Success], [ServerError], [NetworkError] or [UnknownError].
 * [T] is the body type of a success, [E] the error body type read from a server error.
 */
sealed interface ApiResult<out T, out E>
