/*
 * A page of timeline rewards with a flag telling whether more pages follow. hasNextPage is false
 * unless given.
 */
package com.britelio.ui.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UIRewardsTimeline(
    var rewards: List<TimelineReward>,
    var hasNextPage: Boolean = false
)
