/*
 * Walks both station claim flows under Robolectric, from choosing the station type to the
 * confirmation page, against the signed-in test backend. Views are found by text or hint with a
 * depth-first find. Every click is framed by idle calls that advance the main looper's clock.
 * placedAndClaimed finishes each flow on the location page and checks the account's single
 * station.
 */
package com.britelio.ui.mivator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import devices.SignedIn
import com.britelio.ui.mivator.selectstation.SelectStationTypeActivity
import com.britelio.ui.mivator.pulse.ClaimPulseActivity
import com.britelio.ui.mivator.wifi.ClaimWifiActivity
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClaimWizardTest {
    private val signedIn = SignedIn()
    /**
     * Same backend as signedIn's, kept so stop can shut it down.
     */
    private val backend = signedIn.backend

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun aWifiStationIsClaimedAndBecomesTheUsers() {
        val select = Robolectric.buildActivity(SelectStationTypeActivity::class.java).setup().get()
        // Choosing the Wi-Fi type must start ClaimWifiActivity.
        click(select.window.decorView, "M5 (Wi-Fi)")
        val intent = shadowOf(select).nextStartedActivity
        assertEquals(ClaimWifiActivity::class.java.name, intent.component!!.className)

        // visible() attaches the window, so isShown and measured heights hold for the checks in
        // click.
        val root = Robolectric.buildActivity(ClaimWifiActivity::class.java, intent).setup().visible().get().window.decorView
        click(root, "Next")
        (find(root) { it is EditText && it.hint == "Serial number" } as EditText).setText("ab12cd34")
        (find(root) { it is EditText && it.hint == "Claim key" } as EditText).setText("KEY1")
        click(root, "Next")
        click(root, "Next")
        // The serial number typed in lower case is expected to be stored in upper case.
        placedAndClaimed(root, "AB12CD34")
    }

    @Test
    fun aPulseStationIsClaimedWithItsSerialNumberStartingWithP() {
        val select = Robolectric.buildActivity(SelectStationTypeActivity::class.java).setup().get()
        click(select.window.decorView, "Pulse (4G)")
        val root = Robolectric.buildActivity(ClaimPulseActivity::class.java, shadowOf(select).nextStartedActivity)
            .setup().visible().get().window.decorView
        click(root, "Next")
        (find(root) { it is TextInputEditText } as EditText).setText("7654321")
        click(root, "Next")
        (find(root) { it is EditText && it.hint == "Claiming code" } as EditText).setText("CODE9")
        click(root, "Next")
        click(root, "I rebooted the station")
        // The seven digits typed must come back with a P prefix.
        placedAndClaimed(root, "P7654321")
    }

    /** Places the station on the location page and checks it becomes the user's as [serialNumber], as the result page says. */
    private fun placedAndClaimed(root: View, serialNumber: String) {
        (find(root) { it is EditText && it.hint == "Latitude" } as EditText).setText("37.98")
        (find(root) { it is EditText && it.hint == "Longitude" } as EditText).setText("23.72")
        click(root, "Confirm location")

        // Polls for up to 10 seconds, each pass advancing the looper by 1.5 seconds of clock time.
        val deadline = System.currentTimeMillis() + 10_000
        val success = { find(root) { it is TextView && it.text.endsWith("is now yours.") } }
        while (success() == null && System.currentTimeMillis() < deadline) idle()
        // single fails unless the account has exactly one station.
        val station = signedIn.account.stations.values.single()
        assertEquals(serialNumber, station["serialNumber"])
        // The success text must name the stored station's id.
        assertEquals("Station ${station["id"]} is now yours.", (success() as TextView).text)
    }

    private fun idle() {
        // Three steps of 500 ms each, so work posted during one step still runs in the next.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
    }

    private fun click(root: View, text: String) {
        idle()
        // Only a shown TextView with exactly this text qualifies; !! fails the test if none is on
        // screen.
        val control = find(root) { it is TextView && it.text == text && it.isShown }!!
        // A control laid out shorter than its minimum height fails the test with this message.
        assertTrue("$text is cut short", control.height >= control.minimumHeight)
        control.performClick()
        idle()
    }

    /**
     * Depth-first, parent before children, returning the first view that passes test, or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }
}
