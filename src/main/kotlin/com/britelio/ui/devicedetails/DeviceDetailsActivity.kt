/*
 * The activity gets DeviceDetailsViewModel from Koin with parameters built by
 * DeviceDetailsAction(this, 2), and its fragments reach that same model through the model
 * property. onCreate binds the buttons, back handling and observers, then draws model.device once
 * through onDeviceUpdated; later devices arrive through onDevicePolling and DeviceDetailsHandler.
 * Follow-status errors and error codes both write to statusText, so whichever emits last is what
 * shows. Each screen opened from here gets the station as the "device" extra, read at the moment
 * of the click.
 */
package com.britelio.ui.devicedetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.devicedetails.DeviceDetailsAction
import app.devicedetails.DeviceDetailsClickListener
import app.devicedetails.DeviceDetailsHandler
import app.devicedetails.DeviceDetailsViewModel
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.data.models.NetworkFailure
import com.britelio.ui.common.UIDevice
import com.britelio.ui.deviceheliumota.DeviceHeliumOTAActivity
import com.britelio.ui.devicerewards.DeviceRewardsActivity
import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity
import com.britelio.ui.devicesettings.wifi.DeviceSettingsWifiActivity
import com.britelio.ui.photoverification.gallery.PhotoGalleryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.ParametersHolder
import ui.alerts.DeviceAlertsAdapter
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/**
 * A station's details: its name, address and relation to the user, follow and unfollow, refresh
 * (a failed one shows its text), its rewards, history and (owned) photos screens, its alerts with
 * their actions, the terms prompt and, when it was opened from the Explorer (open_explorer_on_back),
 * the way back to the Explorer at the station's cell once the station is known.
 */
class DeviceDetailsActivity : BaseActivity() {
    /**
     * The cast only checks at runtime that the action is a zero-argument function; its return type
     * is not checked until Koin calls it.
     */
    @Suppress("UNCHECKED_CAST")
    val model: DeviceDetailsViewModel by koinViewModel(parameters = DeviceDetailsAction(this, 2) as () -> ParametersHolder)
    val navigator get() = getNavigatorService()
    /**
     * Alert kind 1 opens the OTA screen, 2 the support center, and any other value, 0 included,
     * the settings screen for the station's kind.
     */
    private val alerts = DeviceAlertsAdapter { kind ->
        when (kind) {
            1 -> open(DeviceHeliumOTAActivity::class.java)
            2 -> navigator.openSupportCenter(this)
            else -> openSettings()
        }
    }

    /**
     * Returns the same instance as model.
     */
    fun viewModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_details)
        requireViewById<Button>(R.id.refreshButton).setOnClickListener(DeviceDetailsClickListener(this, 0))
        requireViewById<Button>(R.id.infoButton).setOnClickListener(DeviceDetailsClickListener(this, 1))
        requireViewById<Button>(R.id.followButton).setOnClickListener(DeviceDetailsClickListener(this, 2))
        requireViewById<Button>(R.id.settingsButton).setOnClickListener { openSettings() }
        requireViewById<Button>(R.id.rewardsButton).setOnClickListener { open(DeviceRewardsActivity::class.java) }
        requireViewById<Button>(R.id.photosButton).setOnClickListener { open(PhotoGalleryActivity::class.java) }
        requireViewById<Button>(R.id.historyButton).setOnClickListener { navigator.showHistory(this, model.device) }
        requireViewById<Button>(R.id.acceptTermsButton).setOnClickListener { DeviceDetailsAction(this, 3).invoke() }
        requireViewById<RecyclerView>(R.id.alerts).adapter = alerts
        // Registered with this activity as owner, so the callback is active only while it is
        // started and is dropped on destroy; while active it takes back presses before the default
        // finish.
        onBackPressedDispatcher.addCallback(this, onBackPressed = DeviceDetailsHandler(this, 0))
        model.onDevicePolling.observe(this, Observer<Any?> { DeviceDetailsHandler(this, 1).invoke(it) })
        model.state.observe(this, Observer<Any?> { onFollowStatus(it as Resource<*>) })
        // Only a code equal to NetworkFailure.code gets the network text; any other value, null
        // included, shows the generic error.
        model.onErrorCode.observe(this, Observer<Any?> { code ->
            requireViewById<TextView>(R.id.statusText)
                .setText(if (code == NetworkFailure.code) R.string.error_network_message else R.string.error_unknown)
        })
        // Comparing with true hides the card for false, null or a non-Boolean value.
        model.showTermsPrompt.observe(this, Observer<Any?> { requireViewById<View>(R.id.termsCard).isVisible = it == true })
        // Draws the station held now so the screen is filled before the first polling emission.
        onDeviceUpdated(model.device)
    }

    fun onDeviceUpdated(device: UIDevice) {
        requireViewById<TextView>(R.id.deviceName).text = device.getDefaultOrFriendlyName()
        requireViewById<TextView>(R.id.deviceAddress).text = device.address
        requireViewById<TextView>(R.id.deviceRelation).setText(
            when {
                device.isOwned() -> R.string.device_owned
                device.isFollowed() -> R.string.device_followed
                else -> R.string.device_not_followed
            }
        )
        with(requireViewById<Button>(R.id.followButton)) {
            // Neither the user's own station nor the empty placeholder can be followed, so the
            // button is hidden for both.
            isVisible = !device.isOwned() && !device.isEmpty()
            setText(if (device.isFollowed()) R.string.action_unfollow else R.string.action_follow)
        }
        // Settings and photos appear only for an owned station.
        requireViewById<Button>(R.id.settingsButton).isVisible = device.isOwned()
        requireViewById<Button>(R.id.photosButton).isVisible = device.isOwned()
        alerts.update(device)
        // The model's nullable flag relocationConfirmed is the follow state once the station
        // is known: a back press then goes back to the Explorer at its cell when the screen came from it
        if (!device.isEmpty()) model.relocationConfirmed = device.isFollowed()
    }

    /**
     * Reads model.device at click time: a followed station takes action 0, any other action 1.
     */
    fun handleFollowClick() {
        if (model.device.isFollowed()) DeviceDetailsAction(this, 0).invoke() else DeviceDetailsAction(this, 1).invoke()
    }

    /**
     * Any status other than ERROR clears the text, so a later loading or success also erases a
     * message left by onErrorCode.
     */
    private fun onFollowStatus(resource: Resource<*>) {
        requireViewById<TextView>(R.id.statusText).text = when (resource.status) {
            ResourceStatus.ERROR -> resource.message
            else -> null
        }
    }

    private fun open(screen: Class<*>) = startActivity(Intent(this, screen).putExtra("device", model.device))

    /**
     * A Helium station gets the Helium settings screen; every other kind gets the Wi-Fi one.
     */
    private fun openSettings() = startActivity(
        Intent(this, if (model.device.isHelium()) DeviceSettingsHeliumActivity::class.java else DeviceSettingsWifiActivity::class.java)
            .putExtra("device", model.device)
    )
}
