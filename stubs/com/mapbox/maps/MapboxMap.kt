// Stand-in for the map SDK's map (the map SDK is not served): its camera, the box the camera shows
// on the view (Web Mercator, 512-pixel tiles) and the callbacks run when the map goes idle after
// its camera or its annotations changed.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class MapboxMap(private val view: View) {
    private val idleCallbacks = mutableListOf<MapIdleCallback>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom)
        changed()
    }

    /** Something shown changed: once drawn again, the map is idle. */
    internal fun changed() {
        Handler(Looper.getMainLooper()).post { idleCallbacks.toList().forEach { it.run(MapIdle()) } }
    }

    fun subscribeMapIdle(callback: MapIdleCallback) {
        idleCallbacks += callback
    }

    fun coordinateBoundsForCamera(options: CameraOptions): CoordinateBounds {
        val center = options.center ?: cameraState.center
        val world = 512 * 2.0.pow(options.zoom ?: cameraState.zoom)
        val x = (center.longitude() + 180) / 360 * world
        val y = (1 - ln(tan(PI / 4 + Math.toRadians(center.latitude()) / 2)) / PI) / 2 * world
        fun lon(x: Double) = (x / world * 360 - 180).coerceIn(-180.0, 180.0)
        fun lat(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / world))) - PI / 2)
        return CoordinateBounds(
            Point.fromLngLat(lon(x - view.width / 2.0), lat(y + view.height / 2.0)),
            Point.fromLngLat(lon(x + view.width / 2.0), lat(y - view.height / 2.0))
        )
    }
}
