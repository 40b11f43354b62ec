package map

import com.mapbox.maps.extension.style.layers.generated.HeatmapLayer

/**
 * Styles a map layer; kind 7 is the heatmap. The map stand-in renders no style, so no style
 * property is set here.
 */
class LayerStyler(val kind: Int) : (HeatmapLayer) -> Unit {
    override fun invoke(layer: HeatmapLayer) = Unit
}
