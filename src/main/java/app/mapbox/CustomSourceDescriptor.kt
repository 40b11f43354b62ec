/*
 * Describes a custom Mapbox style source whose kind is picked by an integer. A value of 0 adds a
 * custom geometry source, and any other value adds a custom raster source, each with its matching
 * type string.
 */
package app.mapbox

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.CustomRasterSourceOptions
import com.mapbox.maps.MapboxStyleManager

import java.io.Serializable

class CustomSourceDescriptor(
    val type: Int,
    val options: Serializable,
) : SourceDescriptor("heatmap") {
    override val sourceType: String
        get() = sourceType(type)

    override fun addToStyle(styleManager: MapboxStyleManager): Expected<String, None> =
        when (type) {
            // The options must match the chosen kind, otherwise the cast throws
            // ClassCastException; for example, type 1 with CustomGeometrySourceOptions fails.
            CUSTOM_GEOMETRY -> styleManager.addStyleCustomGeometrySource(id, options as CustomGeometrySourceOptions)
            else -> styleManager.addStyleCustomRasterSource(id, options as CustomRasterSourceOptions)
        }

    private companion object {
        private const val CUSTOM_GEOMETRY = 0

        fun sourceType(type: Int) = if (type == CUSTOM_GEOMETRY) "custom-geometry" else "custom-raster"
    }
}
