package com.britelio.data.models

/** A search cancelled by a newer one before it answered. */
object CancellationError : Failure(null)
