package com.britelio.ui.common

/** A photo of a station, where it is kept. */
data class StationPhoto(val path: String)
