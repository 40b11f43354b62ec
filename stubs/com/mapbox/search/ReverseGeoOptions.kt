// Stand-in for the search SDK's reverse geocoding options (the search SDK is not served): the
// point to find places at.
package com.mapbox.search

import com.mapbox.geojson.Point

class ReverseGeoOptions(val center: Point)
