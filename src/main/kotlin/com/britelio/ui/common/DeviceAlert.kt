package com.britelio.ui.common

import android.os.Parcelable
import app.model.SeverityLevel
import kotlinx.parcelize.Parcelize
import ui.wallet.AlertType

/** One of a station's alerts and how serious it is. */
@Parcelize
data class DeviceAlert(val alert: AlertType, val severity: SeverityLevel) : Parcelable {
    companion object {
        /** The alert of [type], an error when the station is offline and a warning otherwise. */
        fun fromType(type: AlertType) =
            DeviceAlert(type, if (type == AlertType.OFFLINE) SeverityLevel.ERROR else SeverityLevel.WARNING)
    }
}
