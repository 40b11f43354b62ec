package com.britelio.ui.components

import com.mapbox.maps.MapboxMap

/** The map on which a station's location is picked (the edit location screen's issue). */
class EditLocationMapFragment : BaseMapFragment() {
    var mapboxMap: MapboxMap? = null
}
