package com.britelio.data.models

/** The backend failed with a server error. */
class ServerFailure(code: String?) : Failure(code)
