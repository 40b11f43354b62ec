// Stand-in for the map SDK's polygon annotation options (the map SDK is not served): a polygon's
// rings and fill colour.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point

class PolygonAnnotationOptions {
    var points: List<List<Point>> = emptyList()
        private set
    var fillColor: String? = null
        private set

    fun withPoints(points: List<List<Point>>) = apply { this.points = points }

    fun withFillColor(color: String) = apply { fillColor = color }
}
