package com.britelio.ui.common

/** A station as the screens show it. */
data class UIDevice(val id: String)
