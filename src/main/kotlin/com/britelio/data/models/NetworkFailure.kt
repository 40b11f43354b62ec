package com.britelio.data.models

/** The backend could not be reached. */
data object NetworkFailure : Failure("network")
