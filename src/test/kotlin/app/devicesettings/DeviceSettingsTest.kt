/*
 * Tests the Helium settings screen of an owned h1 station against the fake backend. It covers info
 * rows computed from the station's info map, a failed pull-to-refresh, the change-frequency flow
 * through to the station transport and the backend, and the reboot and remove actions. open
 * launches DeviceSettingsHeliumActivity with a UIDevice extra. station registers a station with
 * the backend and sets only its current firmware, against a fixed assigned firmware of 1.1, so the
 * firmware row's text depends on the value passed.
 */
package app.devicesettings

import android.content.Intent
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity
import com.britelio.ui.devicesettings.helium.changefrequency.ChangeFrequencyActivity
import com.britelio.ui.devicesettings.helium.reboot.RebootActivity
import com.britelio.ui.components.HeliumSetFrequencyView
import com.britelio.ui.home.HomeActivity
import app.firmware.update.Transport
import models.Frequency
import org.koin.core.context.GlobalContext
import station.Station
import app.util.drag
import app.util.pullDown
import app.util.shownWhole
import devices.SignedIn
import devices.texts
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.wallet.DeviceRelation
import ui.wallet.DeviceSignalMode

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    private fun open(device: UIDevice) = Robolectric.buildActivity(
        DeviceSettingsHeliumActivity::class.java,
        Intent(signedIn.app, DeviceSettingsHeliumActivity::class.java).putExtra("device", device)
    ).setup().get()

    /**
     * With current 1.0 the firmware row shows an arrow to the assigned 1.1; with 1.1 it reads up
     * to date.
     */
    private fun station(firmware: String, info: Map<String, Any?> = emptyMap()) = UIDevice(
        signedIn.station("OWNED", info = info), "Owl", relation = DeviceRelation.OWNED, bundleName = DeviceSignalMode.h1,
        currentFirmware = firmware, assignedFirmware = "1.1"
    )

    /**
     * The backend serves this info: a low battery, a kebab-case hotspot name with its last
     * activity time, a transmit RSSI, and a reward split with stakes of 3 and 1.
     */
    private val info = mapOf(
        "weatherStation" to mapOf(
            "devEUI" to "00AA", "batteryState" to "low", "lastHotspot" to "quiet-red-fox",
            "lastHotspotLastActivity" to "2024-05-01T10:00:00Z", "lastTxRssi" to -90
        ),
        "rewardSplit" to listOf(mapOf("wallet" to "0xA", "stake" to 3), mapOf("wallet" to "0xB", "stake" to 1))
    )

    @Test
    fun theInfoRowsShowComputedValues() {
        val settings = open(station("1.0", info))
        val rows = settings.requireViewById<LinearLayout>(R.id.infoRows)
        // The rows fill asynchronously, so waiting for more than one row means the loaded info has
        // arrived beyond the first row.
        waitFor { texts(rows).size > 1 }

        val shown = texts(rows)
        assertEquals("Name: Owl", shown[0])
        assertTrue("Firmware: 1.0 \u279e 1.1" in shown)
        assertTrue("Battery: Low" in shown)
        // The hotspot name is split and title-cased, so quiet-red-fox becomes Quiet Red Fox. Only
        // the prefix up to the date is matched, so the time of day shown after it doesn't matter.
        assertTrue(shown.any { it.startsWith("Last hotspot: Quiet Red Fox @ 1 May 2024") })
        // This row is matched exactly, with nothing after the @ for this info.
        assertTrue("Last proof: -90 dBm @ " in shown)
        // Each share is a stake over the total stake: 3 of 4 is 75% and 1 of 4 is 25%.
        assertTrue("0xA: 75%" in shown && "0xB: 25%" in shown)

        val upToDate = open(station("1.1", info)).requireViewById<LinearLayout>(R.id.infoRows)
        waitFor { texts(upToDate).size > 1 }
        assertTrue("Firmware: 1.1 (up to date)" in texts(upToDate))
    }

    @Test
    fun aFailedPullStopsTheSpinner() {
        val settings = open(station("1.1", info))
        waitFor { texts(settings.requireViewById(R.id.infoRows)).size > 1 }
        // With the backend stopped the refresh's fetch fails; the test passes only if the spinner
        // that pullDown turned on is cleared anyway.
        signedIn.backend.stop()
        val refresh = settings.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        pullDown(refresh)
        waitFor { !refresh.isRefreshing }
    }

    @Test
    fun aFrequencyChangedOnItsScreenReachesTheStationAndTheBackendOrShowsTheFailure() {
        val settings = open(station("1.1"))
        settings.requireViewById<Button>(R.id.changeFrequencyButton).performClick()
        // The intent the button started is fed into a real ChangeFrequencyActivity so its picker
        // can be driven.
        val screen = Robolectric.buildActivity(ChangeFrequencyActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The picker is reached as the second child of the layout holding the device name.
        val picker = (screen.requireViewById<View>(R.id.deviceName).parent as ViewGroup).getChildAt(1) as HeliumSetFrequencyView
        // Spinner positions follow Frequency's ordinals, so EU868's ordinal selects that entry.
        picker.binding.frequency.setSelection(Frequency.EU868.ordinal)
        picker.binding.confirm.performClick()
        waitFor { "The station's frequency is now EU868." in texts(screen.window.decorView) }
        // The Transport bound in Koin is a Station here, so the band it received can be read back
        // after the confirm.
        assertEquals(5, (GlobalContext.get().get<Transport>() as Station).band)
        assertEquals("EU868", signedIn.backend.frequencies["A1B2C3D4E5F60708"])

        // With the backend stopped a second confirm fails, and the screen shows the no-connection
        // message instead.
        signedIn.backend.stop()
        picker.binding.confirm.performClick()
        waitFor { "No network connection." in texts(screen.window.decorView) }
    }

    @Test
    fun heliumSettingsOpenRebootAndRemoveTheStation() {
        val device = station("1.1", info)
        val settings = open(device)
        waitFor { texts(settings.requireViewById(R.id.infoRows)).size > 1 }
        // The reboot button only starts RebootActivity; nothing is confirmed on this screen.
        settings.requireViewById<Button>(R.id.rebootButton).performClick()
        assertEquals(RebootActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // below the info rows, swipes up bring the remove button into view, whole
        repeat(2) { drag(settings, 160f, 440f, 140f) }
        // The drags are real touch events from y 440 to 140 in twenty moves. shownWhole then needs
        // the button's visible rect to span its full height.
        val remove = settings.requireViewById<Button>(R.id.removeStationButton)
        assertTrue(shownWhole(remove))
        // Removal asks for confirmation in an AlertDialog, and its positive button is pressed to
        // go on.
        remove.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The activity finishes once removal is done; by then the station is gone from the account
        // and Home has been started.
        waitFor { settings.isFinishing }
        assertFalse(signedIn.account.stations.containsKey(device.id))
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
