package com.britelio.ui.devicesettings.helium.reboot

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.UIDevice

/** The screen that reboots a Helium station: shows the station it was opened for. */
class RebootActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_station_action)
        setTitle(R.string.reboot_station)
        val device = intent.getParcelableExtra<Parcelable>("device") as? UIDevice
        requireViewById<TextView>(R.id.deviceName).text = device?.getDefaultOrFriendlyName()
    }
}
