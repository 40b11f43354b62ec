/*
 * Builds a value on demand from its id. Id 2 creates a heatmap layer named heatmap-layer over the
 * heatmap source, styled by LayerStyler(7). Any other id returns null.
 */
package app.sqlite

import com.mapbox.maps.extension.style.layers.generated.HeatmapLayer
import map.LayerStyler

class DeferredProvider(@JvmField val id: Int) : () -> Any? {
  override operator fun invoke(): Any? {
    when (id) {
      2 -> {
        val styler = LayerStyler(7)
        val layer = HeatmapLayer("heatmap-layer", "heatmap")
        styler.invoke(layer)
        return layer
      }

      // The other ids are the libraries' own lazies (DeferredProvider_lib.kt).
      else -> return null
    }
  }
}
