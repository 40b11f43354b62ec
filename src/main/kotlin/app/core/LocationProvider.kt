/*
 * Turns a latitude and longitude into a geocoded place by suspending the caller until the search
 * engine's reverse-geocoding callback answers.
 */
package app.core

import app.deeplinks.PendingReverseGeocoding
import app.geocoding.ReverseGeocodingCallback
import app.locations.GeocodedLocation
import com.britelio.data.models.ApiResponse
import com.mapbox.geojson.Point
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchEngine
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reverse geocoding: the place the search SDK knows at a point. */
class LocationProvider(val searchEngine: SearchEngine) {
    suspend fun fetchLocation(lat: Double, lon: Double): ApiResponse<GeocodedLocation> =
        suspendCancellableCoroutine { continuation ->
            val point = Point.fromLngLat(lon, lat)
            // Point.fromLngLat takes longitude first, so lon comes before lat; the caller stays
            // suspended until ReverseGeocodingCallback resumes the continuation it is given.
            searchEngine.search(ReverseGeoOptions(point), ReverseGeocodingCallback(PendingReverseGeocoding(continuation, point)))
        }
}
