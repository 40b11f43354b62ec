/*
 * Builds its controls at run time: the device's name, then a HeliumSetFrequencyView and a status
 * TextView appended under the name's parent. Each pick maps the picker position to a Frequency
 * entry. On the IO dispatcher it calls sendWithRetry(0) and, only when that returns ApiSuccess,
 * setFrequency. The result of whichever call ran last becomes the status text back on the main
 * thread.
 */
package com.britelio.ui.devicesettings.helium.changefrequency

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.ErrorMessages
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.HeliumSetFrequencyView
import coroutines.DeviceCommander
import data.request.RequestHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.BleDisconnected
import models.Frequency
import org.koin.android.ext.android.inject

/**
 * The screen that changes a Helium station's radio frequency: shows the station it was opened for
 * and the band picker; the band picked is sent to the station over Bluetooth and saved at the
 * backend, as the claim sets it, or the failure's text shows.
 */
class ChangeFrequencyActivity : BaseActivity() {
    /**
     * Both dependencies are resolved lazily by Koin on first use.
     */
    private val commander: DeviceCommander by inject()
    private val requestHandler: RequestHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_station_action)
        setTitle(R.string.change_frequency)
        // A missing or mistyped extra leaves device null, and the name text is then empty.
        val device = intent.getParcelableExtra<Parcelable>("device") as? UIDevice
        val name = requireViewById<TextView>(R.id.deviceName)
        name.text = device?.getDefaultOrFriendlyName()
        val frequency = HeliumSetFrequencyView(this)
        val status = TextView(this)
        (name.parent as ViewGroup).apply { addView(frequency); addView(status) }
        frequency.setListener { position ->
            val band = Frequency.entries[position]
            // lifecycleScope cancels the job when the activity is destroyed, and the status is
            // then never set.
            lifecycleScope.launch {
                // Both calls run off the main thread. withContext returns on the main thread, so
                // the text is set safely.
                val result = withContext(Dispatchers.IO) {
                    val link = commander.sendWithRetry(0)
                    // Only a successful link reaches setFrequency. Otherwise the link's own error
                    // is the result.
                    if (link is ApiSuccess) requestHandler.setFrequency(band) else link
                }
                // The when has no else, so ApiSuccess and ApiError must cover every result. A
                // BleDisconnected error gets its own fallback string.
                status.text = when (result) {
                    is ApiSuccess -> getString(R.string.frequency_changed, band.name)
                    is ApiError -> ErrorMessages.getErrorMessage(
                        result.error, if (result.error == BleDisconnected) R.string.ble_connection_lost else R.string.error_unknown
                    )
                }
            }
        }
    }
}
