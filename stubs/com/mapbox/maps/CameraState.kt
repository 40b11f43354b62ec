// Stand-in for the map SDK's camera state (the map SDK is not served): where a map looks.
package com.mapbox.maps

import com.mapbox.geojson.Point

data class CameraState(val center: Point, val zoom: Double)

/** The options that put a camera where this state is. */
fun CameraState.toCameraOptions(): CameraOptions = CameraOptions.Builder().center(center).zoom(zoom).build()
