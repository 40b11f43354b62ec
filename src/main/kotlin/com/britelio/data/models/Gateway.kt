package com.britelio.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** A station's gateway: its model, firmware, serial number and last GPS and Wi-Fi readings. */
@Keep
@JsonClass(generateAdapter = true)
data class Gateway(
    val model: String?,
    val firmware: Firmware?,
    @Json(name = "last_activity") val lastActivity: ZonedDateTime?,
    @Json(name = "serial_number") val serialNumber: String?,
    @Json(name = "gps_sats") val gpsSats: String?,
    @Json(name = "gps_sats_last_activity") val gpsSatsLastActivity: ZonedDateTime?,
    @Json(name = "wifi_rssi") val wifiRssi: String?,
    @Json(name = "wifi_rssi_last_activity") val wifiRssiLastActivity: ZonedDateTime?
)
