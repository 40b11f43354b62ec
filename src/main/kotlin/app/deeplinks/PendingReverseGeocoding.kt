package app.deeplinks

import com.mapbox.geojson.Point
import kotlinx.coroutines.CancellableContinuation

/** A reverse geocoding waiting for its answer: the suspended caller and the point asked about. */
class PendingReverseGeocoding(@JvmField val continuation: CancellableContinuation<*>, @JvmField val point: Point)
