package com.britelio.data.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import data.MessageType

/** A push message: its type and, when it has them, the link and the station it is about. */
@Keep
@JsonClass(generateAdapter = true)
data class WXMRemoteMessage(
    val type: MessageType,
    val url: String? = null,
    val deviceId: String? = null
)
