package com.britelio.data.models

/** The backend refused what it was sent, and says why. */
class ValidationFailure(code: String?, val message: String?) : Failure(code)
