package com.britelio.data.models

/** One owner's part of a station's rewards: the owner's wallet and stake. */
data class RewardSplit(val wallet: String, val stake: Double)
