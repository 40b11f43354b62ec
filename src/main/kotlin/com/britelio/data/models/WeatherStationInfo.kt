package com.britelio.data.models

import java.time.ZonedDateTime

/** A station's hardware and its last contacts: data, Helium hotspot and proof of coverage. */
data class WeatherStationInfo(
    val devEUI: String? = null,
    val hwVersion: String? = null,
    val batteryState: BatteryState? = null,
    val lastHotspot: String? = null,
    val lastHotspotLastActivity: ZonedDateTime? = null,
    val lastTxRssi: Int? = null,
    val lastTxRssiLastActivity: ZonedDateTime? = null,
    val lastActivity: ZonedDateTime? = null,
)
