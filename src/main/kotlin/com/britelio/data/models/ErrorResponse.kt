package com.britelio.data.models

/** The body of the backend's error answers. */
data class ErrorResponse(val code: String?, val message: String?)
