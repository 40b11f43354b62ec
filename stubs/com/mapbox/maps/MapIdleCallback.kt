// Stand-in for the map SDK's map-idle callback (the map SDK is not served).
package com.mapbox.maps

fun interface MapIdleCallback {
    fun run(mapIdle: MapIdle)
}
