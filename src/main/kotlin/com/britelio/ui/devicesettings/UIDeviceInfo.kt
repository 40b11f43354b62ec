package com.britelio.ui.devicesettings

/** A station's info rows: the common ones, its gateway's and its station's, and its reward split. */
data class UIDeviceInfo(
    val default: MutableList<UIDeviceInfoItem>,
    val gateway: MutableList<UIDeviceInfoItem>,
    val station: MutableList<UIDeviceInfoItem>,
    var rewards: List<UIDeviceInfoItem>?,
)
