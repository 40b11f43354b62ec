package com.britelio.ui.devicesettings.helium.changefrequency

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.UIDevice

/** The screen that changes a Helium station's radio frequency: shows the station it was opened for. */
class ChangeFrequencyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_station_action)
        setTitle(R.string.change_frequency)
        val device = intent.getParcelableExtra<Parcelable>("device") as? UIDevice
        requireViewById<TextView>(R.id.deviceName).text = device?.getDefaultOrFriendlyName()
    }
}
