package com.britelio.ui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A photo of a station: where the backend keeps it and, for one taken here, its file on this device. */
@Parcelize
data class StationPhoto(val remotePath: String?, val localPath: String?) : Parcelable
