package com.britelio.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** A point on the map, in degrees. */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Location(val lat: Double, val lon: Double) : Parcelable
