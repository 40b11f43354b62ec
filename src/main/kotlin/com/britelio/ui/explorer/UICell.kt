package com.britelio.ui.explorer

import android.os.Parcelable
import com.britelio.data.models.Location
import kotlinx.parcelize.Parcelize

/** A hex of the network's map: its index and its centre. */
@Parcelize
data class UICell(val index: String, val center: Location) : Parcelable
