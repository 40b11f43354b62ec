/*
 * Holds the text, optional score, links and detail list shown for one boost; it can be passed
 * between Android components as a Parcelable and read from JSON.
 */
package com.britelio.ui.common

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class UIBoost(
    val title: String,
    val actualReward: String,
    val boostScore: Int?,
    val lostRewards: String,
    val boostDesc: String,
    val about: String,
    val docUrl: String,
    val imgUrl: String,
    val details: List<BoostDetailInfo>
) : Parcelable
