/*
 * Binds the Helium settings screen to a DeviceInfoViewModel built for the device in the intent.
 * onCreate gives the toolbar and four buttons each a HeliumSettingsClickListener with its own
 * integer, and the swipe a ListenerAdapter. It then observes onLoading, mutableState and
 * onStationRemoved before calling loadDeviceInfo. onRemoveStation and onStationAction are public
 * entry points that run a caller's callback, after a confirm dialog or at once. A successful
 * removal goes home and closes this screen.
 */
package com.britelio.ui.devicesettings.helium

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ListenerAdapter
import app.devicesettings.DeviceInfoViewModel
import app.devicesettings.HeliumSettingsClickListener
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.deviceeditlocation.DeviceEditLocationActivity
import com.britelio.ui.devicesettings.UIDeviceInfo
import com.google.android.material.appbar.MaterialToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** A Helium station's settings: its info rows, change frequency, reboot, edit location, reload and remove. */
class DeviceSettingsHeliumActivity : BaseActivity() {
    /**
     * An extra that is missing or not a UIDevice becomes UIDevice.empty().
     */
    val viewModel: DeviceInfoViewModel by koinViewModel {
        parametersOf(intent.getParcelableExtra<Parcelable>("device") as? UIDevice ?: UIDevice.empty())
    }
    /**
     * A getter, so getNavigatorService() is called again on each access.
     */
    val navigator get() = getNavigatorService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_settings_helium)
        // Each listener gets this activity and a distinct integer. What each integer triggers is
        // decided inside HeliumSettingsClickListener.
        requireViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(HeliumSettingsClickListener(this, 0))
        requireViewById<Button>(R.id.removeStationButton).setOnClickListener(HeliumSettingsClickListener(this, 1))
        requireViewById<Button>(R.id.reloadButton).setOnClickListener(HeliumSettingsClickListener(this, 2))
        requireViewById<Button>(R.id.changeFrequencyButton).setOnClickListener(HeliumSettingsClickListener(this, 3))
        requireViewById<Button>(R.id.rebootButton).setOnClickListener(HeliumSettingsClickListener(this, 4))
        requireViewById<Button>(R.id.editLocationButton).setOnClickListener {
            // The device passed on is the view model's, which may be the empty fallback.
            startActivity(Intent(this, DeviceEditLocationActivity::class.java).putExtra("device", viewModel.device))
        }
        val refresh = requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.setOnRefreshListener(ListenerAdapter(7, this))
        // The spinner follows onLoading, including the load started below.
        viewModel.onLoading.observe(this, Observer { refresh.isRefreshing = it })
        viewModel.mutableState.observe(this, Observer {
            showInfo(it)
        })
        viewModel.onStationRemoved.observe(this, Observer { onStationRemoved(it) })
        // Called after every observer is registered, so no state this load posts is missed.
        viewModel.loadDeviceInfo(this)
    }

    /** Asks before removing [device] from the user's account, then runs [onConfirm]. */
    fun onRemoveStation(device: UIDevice, onConfirm: () -> Unit) {
        // Remove runs onConfirm. Cancel has a null listener, so it only dismisses and nothing
        // runs.
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.remove_station_prompt, device.getDefaultOrFriendlyName()))
            .setPositiveButton(R.string.action_remove) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Runs [action] on [device]'s settings. */
    fun onStationAction(@Suppress("UNUSED_PARAMETER") device: UIDevice, action: () -> Unit) = action()

    private fun showInfo(info: UIDeviceInfo) {
        val rows = requireViewById<LinearLayout>(R.id.infoRows)
        // Rows are cleared first, so each emission replaces the list instead of appending. Only
        // the default and rewards rows are listed, not the gateway or station rows.
        rows.removeAllViews()
        (info.default + info.rewards.orEmpty()).forEach { item ->
            rows.addView(TextView(this).apply {
                // Each row is the key and value formatted through the info_row string.
                text = getString(R.string.info_row, item.key, item.value)
                // Any row with a non-null alert is coloured as an error.
                if (item.alert != null) setTextColor(getColor(R.color.statusCardAlertError))
            })
        }
    }

    private fun onStationRemoved(resource: Resource<Unit>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                // Home opens and this screen finishes, so Back cannot return to the removed
                // station's settings.
                navigator.showHome(this, null)
                finish()
            }
            // An error shows its message, and a loading state clears the text.
            ResourceStatus.ERROR -> requireViewById<TextView>(R.id.statusText).text = resource.message
            ResourceStatus.LOADING -> requireViewById<TextView>(R.id.statusText).text = null
        }
    }
}
