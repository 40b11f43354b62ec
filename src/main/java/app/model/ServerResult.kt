/*
 * SearchResult variant carrying only a Mapbox geographic Point coordinate.
 */
package app.model

import app.util.SearchResult
import com.mapbox.geojson.Point

data class ServerResult(
    val coordinate: Point
) : SearchResult()
