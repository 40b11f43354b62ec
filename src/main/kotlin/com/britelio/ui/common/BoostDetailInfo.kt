package com.britelio.ui.common

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** One detail row of a boost: what it tells and its value. */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class BoostDetailInfo(val label: String? = null, val value: String? = null) : Parcelable
