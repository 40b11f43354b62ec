package com.britelio.data.models

/** A station's battery as it reports it. */
enum class BatteryState {
    low,
    ok
}
