package com.britelio.data.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** A gateway's firmware. No adapter or model in the build reads its values yet, so it has no properties. */
@Keep
@JsonClass(generateAdapter = true)
class Firmware
