package com.britelio.data.models

import network.result.ApiResult
import network.result.NetworkError
import network.result.ServerError
import network.result.Success
import network.result.UnknownError
import java.net.SocketTimeoutException

/** What a repository gives its callers: [ApiSuccess] with the data, or [ApiError] with the [Failure]. */
sealed interface ApiResponse<out T>

data class ApiSuccess<out T>(val data: T) : ApiResponse<T>

data class ApiError(val error: Failure) : ApiResponse<Nothing>

/** Maps an API call's outcome to the data or to the [Failure] the screens tell the user about. */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<T, ErrorResponse>.toResponse(): ApiResponse<T> = when (this) {
    is Success -> ApiSuccess(body as T)
    is ServerError -> {
        val error = body as? ErrorResponse
        ApiError(
            when (code) {
                400, 422 -> ValidationFailure(error?.code, error?.message)
                401, 403 -> UnauthorizedFailure(error?.code, error?.message)
                404 -> NotFoundFailure(error?.code)
                else -> ServerFailure(error?.code)
            }
        )
    }
    is NetworkError -> ApiError(if (error is SocketTimeoutException) TimeoutFailure else NetworkFailure)
    is UnknownError -> ApiError(UnknownFailure)
}

/** The data as arrow's Right, or the [Failure] as Left, for the use cases that answer with Either. */
fun <T> ApiResponse<T>.toEither(): arrow.core.Either<Failure, T> = when (this) {
    is ApiSuccess -> arrow.core.Either.Right(data)
    is ApiError -> arrow.core.Either.Left(error)
}
