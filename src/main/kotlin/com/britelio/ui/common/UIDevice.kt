package com.britelio.ui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A station as the screens show it. */
@Parcelize
data class UIDevice(val id: String) : Parcelable
