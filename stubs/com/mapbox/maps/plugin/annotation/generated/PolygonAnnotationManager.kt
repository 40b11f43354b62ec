// Stand-in for the map SDK's polygon annotation manager (the map SDK is not served): keeps the
// polygons drawn over a map; a change is drawn and the map goes idle again.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.MapboxMap

class PolygonAnnotationManager(private val map: MapboxMap) {
    val annotations = mutableListOf<PolygonAnnotationOptions>()

    fun create(options: List<PolygonAnnotationOptions>) {
        annotations += options
        map.changed()
    }

    fun deleteAll() {
        annotations.clear()
        map.changed()
    }
}
