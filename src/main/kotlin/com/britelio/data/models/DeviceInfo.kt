package com.britelio.data.models

/** What the backend knows of a station beyond its list row: its hardware's state and its owners' reward split. */
data class DeviceInfo(val weatherStation: WeatherStationInfo? = null, val rewardSplit: List<RewardSplit>? = null)
