// Stand-in for the search SDK's search result (the search SDK is not served): a place.
package com.mapbox.search.result

import com.mapbox.geojson.Point

class SearchResult(val name: String, val coordinate: Point, val fullAddress: String? = null)
