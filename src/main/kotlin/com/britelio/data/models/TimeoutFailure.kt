package com.britelio.data.models

/** The backend did not answer in time. */
data object TimeoutFailure : Failure("timeout")
