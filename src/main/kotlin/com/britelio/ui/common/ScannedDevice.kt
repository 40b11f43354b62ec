package com.britelio.ui.common

/** A station found by a Bluetooth scan. */
data class ScannedDevice(val name: String, val address: String)
