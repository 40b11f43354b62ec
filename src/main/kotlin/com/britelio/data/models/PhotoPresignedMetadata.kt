package com.britelio.data.models

/** Where one of a station's photos goes: its upload name and the URL that takes its bytes, once. */
data class PhotoPresignedMetadata(val name: String, val url: String)
