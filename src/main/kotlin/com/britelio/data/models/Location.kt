package com.britelio.data.models

/** A point on the map, in degrees. */
data class Location(val lat: Double, val lon: Double)
