// Stand-in for the search SDK's search engine (the search SDK is not served): answers place
// searches and reverse geocoding from the places it holds.
package com.mapbox.search

import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchResult

class SearchEngine private constructor() {
    /** The places whose names contain the query. */
    fun search(query: String, callback: SearchCallback) =
        callback.onResults(places.filter { it.name.contains(query.trim(), ignoreCase = true) }, ResponseInfo())

    /** The places nearest the point first. */
    fun search(options: ReverseGeoOptions, callback: SearchCallback) =
        callback.onResults(places.sortedBy { distance(it.coordinate, options.center) }, ResponseInfo())

    private fun distance(a: Point, b: Point) =
        Math.hypot(a.latitude() - b.latitude(), (a.longitude() - b.longitude()) * Math.cos(Math.toRadians(a.latitude())))

    companion object {
        /** The places the engine knows. */
        val places = mutableListOf(
            SearchResult("Athens", Point.fromLngLat(23.7275, 37.9838), "Athens, Greece"),
            SearchResult("Berlin", Point.fromLngLat(13.405, 52.52), "Berlin, Germany"),
            SearchResult("London", Point.fromLngLat(-0.1276, 51.5072), "London, United Kingdom"),
            SearchResult("New York", Point.fromLngLat(-74.006, 40.7128), "New York, United States"),
        )

        @JvmStatic
        fun createSearchEngine() = SearchEngine()
    }
}
