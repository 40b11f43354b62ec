/*
 * Runs the Helium firmware update from a station's details screen against the Station transport
 * fake taken from Koin. The shared update helper creates an owned station on firmware 1.0 with 1.1
 * assigned, taps Update station, waits for the update screen to start its DFU service, then hands
 * that intent to the fake to run the transfer. A transfer set to fail must show Update failed at
 * 50 percent and store no firmware, while a good one shows Station updated at 100 percent with
 * version 1.1 installed. Each outcome is also logged as an ota_result analytics event whose
 * success value is 1 or 0.
 */
package com.britelio.ui.deviceheliumota

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.firmware.update.Transport
import app.util.clickOn
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import devices.SignedIn
import devices.texts
import devices.waitFor
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import station.Station
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeliumOtaTest {
    private val signedIn = SignedIn()
    private val backend = signedIn.backend
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun anOwnersUpdateFromTheDetailsInstallsTheAssignedFirmwareAndReportsSuccess() {
        val station = update(fail = false, "Station updated")
        // The fake stores the installed firmware as bytes; their text must name version 1.1.
        assertTrue("\"version\":\"1.1\"" in station.firmware!!.decodeToString())
        assertEquals(1L, otaResult())
    }

    @Test
    fun aBrokenTransferReportsFailure() {
        val station = update(fail = true, "Update failed")
        // A failed transfer installs nothing, so no firmware bytes are stored.
        assertEquals(null, station.firmware)
        assertEquals(0L, otaResult())
    }

    private fun update(fail: Boolean, outcome: String): Station {
        val id = signedIn.station("OWNED", "name" to "Owl", "currentFirmware" to "1.0", "assignedFirmware" to "1.1")
        // The cast fails if Koin's Transport is anything but the Station fake, whose switch and
        // install call the test needs.
        val station = GlobalContext.get().get<Transport>() as Station
        // Set before the update screen starts, so the transfer that follows uses it.
        station.failTransfer = fail
        val details = Robolectric.buildActivity(
            DeviceDetailsActivity::class.java, Intent(app, DeviceDetailsActivity::class.java).putExtra("device_id", id)
        ).setup().get()
        waitFor { "Update station" in texts(details.window.decorView) }
        // Grants scan and connect before the tap, so the update screen opens with them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        clickOn(details.window.decorView, "Update station")
        val intent = shadowOf(details).nextStartedActivity
        val activity = Robolectric.buildActivity(DeviceHeliumOTAActivity::class.java, intent).setup().visible().get()

        // One ten-second deadline covers both waits below.
        val deadline = System.currentTimeMillis() + 10_000
        var dfu: Intent? = null
        // Polls the services the app started, advancing the looper 100 ms after each check, until
        // the DFU service intent appears.
        while (dfu == null && System.currentTimeMillis() < deadline) dfu = shadowOf(app).nextStartedService.also { idle() }
        // Before the transfer, the numbered step 3 must read Installing the update.
        assertEquals("Installing the update", text(activity.window.decorView) { it.startsWith("3.") }?.removePrefix("3. "))
        // Passing the DFU intent to the fake runs the transfer, which fails or finishes according
        // to failTransfer.
        station.install(app, dfu!!)
        while (text(activity.window.decorView) { it == outcome } == null && System.currentTimeMillis() < deadline) idle()
        assertEquals(outcome, text(activity.window.decorView) { it == outcome })
        // The bar stops at 50 when the transfer fails and reaches 100 when it succeeds.
        assertEquals(if (fail) 50 else 100, activity.binding.bleActionFlow.binding.progressBar.progress)
        return station
    }

    /**
     * The last analytics event whose content_name is ota_result; last throws if no such event was
     * logged.
     */
    private fun otaResult() = FirebaseAnalytics.getInstance(app).events
        .last { it.second?.getString("content_name") == "ota_result" }.second!!.getLong("success")

    /**
     * Advances the main looper's clock by 100 ms and runs what falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Depth-first, returns the text of the first shown TextView that passes the test; isShown also
     * requires every ancestor to be visible.
     */
    private fun text(view: View, test: (String) -> Boolean): String? = when {
        view is TextView && view.isShown && test(view.text.toString()) -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), test) }
        else -> null
    }
}
