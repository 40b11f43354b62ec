package app.locations

import com.mapbox.search.result.SearchResult

/** The place the search SDK found at a point. */
data class GeocodedLocation(val result: SearchResult)
