package com.britelio.service

import android.app.Activity
import com.britelio.ui.deviceheliumota.DeviceHeliumOTAActivity
import no.nordicsemi.android.dfu.DfuBaseService

/** The Nordic DFU service that sends a firmware image to a Helium station. */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = DeviceHeliumOTAActivity::class.java
}
