/*
 * Holds a platform Geocoder and a LocationFetcher, both passed in.
 */
package data

import android.location.Geocoder
import app.core.LocationFetcher

class LocationInteractor(
    val geocoder: Geocoder,
    val locationFetcher: LocationFetcher
)
