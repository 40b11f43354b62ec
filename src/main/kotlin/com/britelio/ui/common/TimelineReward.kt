package com.britelio.ui.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** One entry of a rewards timeline. No adapter or model in the build reads its values yet, so it has no properties. */
@Keep
@JsonClass(generateAdapter = true)
class TimelineReward
