// Stand-in for the map SDK's annotation plugin (the map SDK is not served): makes the managers
// of the shapes drawn over a map.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager

class AnnotationPlugin(private val map: MapboxMap) {
    fun createPolygonAnnotationManager() = PolygonAnnotationManager(map)
}
