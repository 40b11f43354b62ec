/*
 * Follows a station's location change from its Helium settings screen through the map editor and
 * back to its details. The station is created on the backend and passed to the settings screen as
 * a UIDevice starting at 52.5, 13.4, whose address the editor shows first. Moving the map's camera
 * updates the shown address, and confirming stores the new coordinates and address on the backend
 * and then opens the details screen. Each screen is built from the intent the previous one
 * started, so the order of steps matches the app's own navigation.
 */
package com.britelio.ui.deviceeditlocation

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.britelio.R
import com.britelio.data.models.Location
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.EditLocationMapFragment
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import devices.SignedIn
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.wallet.DeviceRelation
import ui.wallet.DeviceSignalMode

@RunWith(RobolectricTestRunner::class)
class DeviceEditLocationTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun aStationMovedOnTheMapShowsTheCentresAddressAndIsKeptAndShownOnItsDetails() {
        val id = signedIn.station("OWNED", "name" to "Owl", "address" to "Old Street 1")
        // The device travels as the Parcelable extra device; its location is the point whose
        // address the editor shows first.
        val device = UIDevice(id, "Owl", relation = DeviceRelation.OWNED, bundleName = DeviceSignalMode.h1, location = Location(52.5, 13.4))
        val settings = Robolectric.buildActivity(
            DeviceSettingsHeliumActivity::class.java, Intent(signedIn.app, DeviceSettingsHeliumActivity::class.java).putExtra("device", device)
        ).setup().get()
        settings.requireViewById<Button>(R.id.editLocationButton).performClick()
        val edit = Robolectric.buildActivity(DeviceEditLocationActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val address = edit.requireViewById<TextView>(R.id.addressText)
        // The address text updates asynchronously, so the test waits for it rather than reading it
        // once.
        waitFor { address.text == "Berlin, Germany" }

        edit.requireViewById<TextView>(R.id.locationLink).performClick()
        // The help link opens the documentation address as a plain view intent.
        assertEquals("https://docs.example.com/stations/location", shadowOf(edit).nextStartedActivity.dataString)
        val map = edit.supportFragmentManager.findFragmentById(R.id.mapContainer) as EditLocationMapFragment
        // Point.fromLngLat takes longitude first, so this centre is lat 38.0, lon 23.7, as checked
        // at 551.
        map.mapboxMap!!.setCamera(CameraOptions.Builder().center(Point.fromLngLat(23.7, 38.0)).build())
        waitFor { address.text == "Athens, Greece" }
        edit.requireViewById<Button>(R.id.confirmButton).performClick()
        // Confirming saves and then finishes the editor; waiting for that ensures the backend has
        // the change.
        waitFor { edit.isFinishing }

        // getValue throws if the backend no longer has the station.
        val kept = signedIn.account.stations.getValue(id)
        assertEquals(mapOf("lat" to 38.0, "lon" to 23.7), kept["location"])
        assertEquals("Athens, Greece", kept["address"])
        // After finishing, the editor starts the details screen, which must show the new address
        // from the backend.
        val detailsIntent = shadowOf(edit).nextStartedActivity
        assertEquals(DeviceDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java, detailsIntent).setup().get()
        assertEquals("Athens, Greece", details.requireViewById<TextView>(R.id.deviceAddress).text)
    }
}
