package com.britelio.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One day's reward of a station: the day (ISO date) and the tokens it earned. */
@Parcelize
data class Reward(val timestamp: String, val total: Double) : Parcelable
