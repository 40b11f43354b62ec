// Stand-in for the map SDK's heatmap style layer (the map SDK is not served): a layer drawing a
// source's points as a heatmap.
package com.mapbox.maps.extension.style.layers.generated

class HeatmapLayer(val layerId: String, val sourceId: String)
