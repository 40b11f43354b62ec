package com.britelio.ui.deviceeditlocation

import app.ui.BaseActivity

/** Editing a station's location (the edit location screen's issue). */
class DeviceEditLocationActivity : BaseActivity() {
    val navigator get() = getSecondService()
}
