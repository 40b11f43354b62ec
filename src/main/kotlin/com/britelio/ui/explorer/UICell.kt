package com.britelio.ui.explorer

import com.britelio.data.models.Location

/** A hex of the network's map: its index and its centre. */
data class UICell(val index: String, val center: Location)
