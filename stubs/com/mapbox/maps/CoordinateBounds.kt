// Stand-in for the map SDK's coordinate bounds (the map SDK is not served): a latitude and
// longitude box.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun north() = northeast.latitude()

    fun south() = southwest.latitude()

    fun east() = northeast.longitude()

    fun west() = southwest.longitude()
}
