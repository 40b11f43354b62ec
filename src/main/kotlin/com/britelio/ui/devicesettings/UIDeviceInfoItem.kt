package com.britelio.ui.devicesettings

import com.britelio.ui.common.DeviceAlert

/** One row of a station's info: its label, its value and the alert it raises, if any. */
data class UIDeviceInfoItem(val key: String, val value: String, val alert: DeviceAlert? = null)
