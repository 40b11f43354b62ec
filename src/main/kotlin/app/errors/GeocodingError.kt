package app.errors

import com.britelio.data.models.Failure

/** No place could be found at a point. */
class GeocodingError(val reason: Int) : Failure(null)
