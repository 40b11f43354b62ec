package com.britelio.data.models

/** The backend has no such thing. */
class NotFoundFailure(code: String?) : Failure(code)
