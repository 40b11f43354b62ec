// Stand-in for the map SDK's map view (the map SDK is not served): a plain view holding its map
// and its annotations; nothing is rendered.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val mapboxMap = MapboxMap(this)
    val annotations = AnnotationPlugin(mapboxMap)
}
