/*
 * Holds an index string, a polygon as an array of Location points and a center Location, passable
 * as a Parcelable.
 */
package com.britelio.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class Hex(
    val index: String,
    val polygon: Array<Location>,
    val center: Location
) : Parcelable
