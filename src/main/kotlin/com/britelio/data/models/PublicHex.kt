package com.britelio.data.models

/** A hex of the network's map as the public API gives it: its stations and its shape. */
data class PublicHex(
    val index: String,
    val deviceCount: Int?,
    val averageDataQuality: Int?,
    val center: Location,
    val polygon: List<Location>
)
