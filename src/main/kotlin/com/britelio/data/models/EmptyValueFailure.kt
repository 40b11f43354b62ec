package com.britelio.data.models

/** A stored value that is missing or empty. */
data object EmptyValueFailure : Failure("empty_value")
