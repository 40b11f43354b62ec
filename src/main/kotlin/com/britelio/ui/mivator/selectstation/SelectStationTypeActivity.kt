package com.britelio.ui.mivator.selectstation

import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import clicks.ActionClickListener
import com.britelio.R
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.helium.ClaimHeliumActivity
import com.britelio.ui.mivator.pulse.ClaimPulseActivity
import com.britelio.ui.mivator.wifi.ClaimWifiActivity
import stationtype.SelectStationTypeAction
import ui.wallet.DeviceType

/** The claim wizard's first step: the user picks the kind of station to claim. */
class SelectStationTypeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = listOf(R.string.station_type_m5, R.string.station_type_d1, R.string.station_type_helium, R.string.station_type_pulse)
        setContentView(
            claimPage(
                this,
                button(this, R.string.action_close, ActionClickListener(2, this)),
                *types.mapIndexed { i, name -> button(this, name) { SelectStationTypeAction(this, i)() } }.toTypedArray(),
            )
        )
    }

    fun selectStationType(type: DeviceType) {
        val screen = when (type) {
            DeviceType.M5_WIFI, DeviceType.D1_WIFI -> ClaimWifiActivity::class.java
            DeviceType.HELIUM -> ClaimHeliumActivity::class.java
            DeviceType.PULSE_4G -> ClaimPulseActivity::class.java
        }
        startActivity(Intent(this, screen).putExtra(ClaimWifiActivity.DEVICE_TYPE, type as android.os.Parcelable))
        finish()
    }
}
