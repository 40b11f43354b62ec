package com.britelio.ui.common

import androidx.annotation.Keep
import com.britelio.data.models.Reward
import uistate.RewardTimelineType

/** One row of a station's rewards timeline: a day's reward ([data]), or the end of the list. */
@Keep
data class TimelineReward(val type: RewardTimelineType, val data: Reward?)
