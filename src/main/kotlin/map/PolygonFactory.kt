package map

import com.britelio.data.models.PublicHex
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import explorer.MapLayer

/** Turns public hexes into map polygons, coloured for the chosen layer. */
object PolygonFactory {
    @JvmStatic
    fun createPolygons(hexes: List<PublicHex>, layer: MapLayer): ArrayList<PolygonAnnotationOptions> =
        hexes.mapTo(ArrayList()) { hex ->
            PolygonAnnotationOptions()
                .withPoints(listOf(hex.polygon.map { Point.fromLngLat(it.lon, it.lat) }))
                .withFillColor(if (layer == MapLayer.DEFAULT) "#3D7BF7" else qualityColor(hex.averageDataQuality))
        }

    /** Good data quality (95% and up) is green, fair (80% and up) yellow, poor red, unknown grey. */
    private fun qualityColor(quality: Int?) = when {
        quality == null -> "#8E8E93"
        quality >= 95 -> "#2BC25F"
        quality >= 80 -> "#F5A623"
        else -> "#E5484D"
    }
}
