package com.britelio.data.models

/** Any other failure. */
data object UnknownFailure : Failure("unknown")
