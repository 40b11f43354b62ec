package com.britelio.data.models

/** The backend refused the session or the credentials. */
class UnauthorizedFailure(code: String?, val message: String?) : Failure(code)
