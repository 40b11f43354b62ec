package app.util

import androidx.work.Constraints
import androidx.work.NetworkType

/** Background work that calls the backend runs only while the device is online. */
fun networkRequiredConstraints() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
