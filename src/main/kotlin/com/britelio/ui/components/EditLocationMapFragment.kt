/*
 * Hosts a Mapbox map view and aims its camera at the start location at a fixed zoom. It subscribes
 * to the map's idle events through a dispatcher that forwards a point to onCenter.
 */
package com.britelio.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deleteaccount.CallbackDispatcher
import com.britelio.data.models.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

/** The map on which a station's location is picked: it starts at [start] and tells [onCenter] its centre each time it settles. */
class EditLocationMapFragment : BaseMapFragment() {
    /**
     * Set in onCreateView and null until then.
     */
    var mapboxMap: MapboxMap? = null
    var start: Location? = null
    /**
     * The subscription reads this property on each call, so it can be replaced after the view
     * exists.
     */
    var onCenter: (Point?) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(requireContext()).also { mapboxMap = it.mapboxMap }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapboxMap?.subscribeMapIdle(CallbackDispatcher(7, { center: Point? -> onCenter(center) }, this))
        // With no start, the centre is null and only the zoom is set.
        val center = start?.let { Point.fromLngLat(it.lon, it.lat) }
        mapboxMap?.setCamera(CameraOptions.Builder().center(center).zoom(ZOOM).build())
    }

    companion object {
        private const val ZOOM = 15.0
    }
}
