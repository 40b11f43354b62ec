package com.britelio.ui.explorer

import com.britelio.data.models.PublicHex
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions

/** What the explorer shows: the network's public hexes and the polygons drawn for them. */
class ExplorerData(val publicHexes: List<PublicHex>?, var polygonsToDraw: List<PolygonAnnotationOptions>? = null)
