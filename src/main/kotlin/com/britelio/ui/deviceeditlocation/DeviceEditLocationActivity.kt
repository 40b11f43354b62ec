/*
 * Reads the station from the intent, points the map fragment at its location and hands each
 * settled map centre to the model, whose onAddress stream fills the address line. Confirming calls
 * save with the station, and onSaved drives the status line. On success it opens the details
 * screen with the returned station and finishes itself.
 */
package com.britelio.ui.deviceeditlocation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import app.deleteaccount.CallbackDispatcher
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.EditLocationMapFragment
import com.google.android.material.textview.MaterialTextView
import navigation.DeepLinkNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.wallet.ResourceStatus

/**
 * Moving a station (extra: device): the map starts at its location and shows the address at its
 * centre as it settles; confirming saves the centre as the station's location and shows its details.
 */
class DeviceEditLocationActivity : BaseActivity() {
    val navigator get() = getNavigatorService()
    val model: DeviceEditLocationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_edit_location)
        // A missing extra or one of another type falls back to UIDevice.empty().
        val device = intent.getParcelableExtra<Parcelable>("device") as? UIDevice ?: UIDevice.empty()
        // After recreation the fragment manager already holds the map, so it is reused; adding a
        // new one would stack a second map in the container.
        val map = supportFragmentManager.findFragmentById(R.id.mapContainer) as? EditLocationMapFragment
            ?: EditLocationMapFragment().also { supportFragmentManager.beginTransaction().add(R.id.mapContainer, it).commit() }
        map.start = device.location
        // The map reports each centre where it comes to rest to the model.
        map.onCenter = model::onMapIdle
        requireViewById<MaterialTextView>(R.id.locationLink).setOnClickListener {
            CallbackDispatcher(2, this, it).onLinkClick(getString(R.string.edit_location_docs_url))
        }
        requireViewById<Button>(R.id.confirmButton).setOnClickListener { model.save(device) }
        val address = requireViewById<TextView>(R.id.addressText)
        // Loading shows the loading text; otherwise the address, or the message when there is no
        // address.
        model.onAddress.observe(this) { address.text = if (it.status == ResourceStatus.LOADING) getString(R.string.loading) else it.data ?: it.message }
        val status = requireViewById<TextView>(R.id.statusText)
        // On SUCCESS the saved station goes to the details screen; CLEAR_TOP brings back an
        // existing details activity in the task and removes the screens above it, and finish()
        // then closes this one.
        model.onSaved.observe(this) {
            status.text = if (it.status == ResourceStatus.LOADING) getString(R.string.loading) else it.message
            if (it.status == ResourceStatus.SUCCESS) {
                startActivity(
                    Intent().setClassName(this, DeepLinkNavigator.DEVICE_DETAILS).putExtra("device", it.data).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
        }
    }
}
