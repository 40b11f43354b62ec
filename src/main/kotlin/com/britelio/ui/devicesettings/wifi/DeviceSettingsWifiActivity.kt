/*
 * Shows a WiFi station's settings from a DeviceInfoViewModel built for the device in the intent.
 * It wires the swipe through ListenerAdapter and edit location to DeviceEditLocationActivity.
 * Every mutableState emission rebuilds the info rows. loadDeviceInfo runs once, after the
 * observers are registered.
 */
package com.britelio.ui.devicesettings.wifi

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.devicesettings.DeviceInfoViewModel
import app.listeners.ListenerAdapter
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.deviceeditlocation.DeviceEditLocationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf

/** A WiFi station's settings: its info rows, pulled down to load them again, and editing its location. */
class DeviceSettingsWifiActivity : BaseActivity() {
    /**
     * An extra that is missing or not a UIDevice becomes UIDevice.empty().
     */
    val viewModel: DeviceInfoViewModel by koinViewModel {
        parametersOf(intent.getParcelableExtra<Parcelable>("device") as? UIDevice ?: UIDevice.empty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_settings_wifi)
        val refresh = requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The integer passed to ListenerAdapter selects its behaviour, which is defined there.
        refresh.setOnRefreshListener(ListenerAdapter(13, this))
        requireViewById<Button>(R.id.editLocationButton).setOnClickListener {
            startActivity(Intent(this, DeviceEditLocationActivity::class.java).putExtra("device", viewModel.device))
        }
        // The spinner follows onLoading, including the load started at the end of onCreate.
        viewModel.onLoading.observe(this) { refresh.isRefreshing = it }
        viewModel.mutableState.observe(this) { info ->
            val rows = requireViewById<LinearLayout>(R.id.infoRows)
            // Rows are cleared first, so each emission replaces them. Only the default and rewards
            // rows are listed, and alerts are not coloured here.
            rows.removeAllViews()
            (info.default + info.rewards.orEmpty()).forEach { item ->
                rows.addView(TextView(this).apply { text = getString(R.string.info_row, item.key, item.value) })
            }
        }
        // Called after the observers, so the first loading and info states are shown.
        viewModel.loadDeviceInfo(this)
    }
}
