package com.britelio.ui.deviceheliumota

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.firmware.update.Transport
import devices.SignedIn
import com.britelio.ui.common.UIDevice
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    fun anUpdateReportsProgressAndSuccess() {
        val station = update(fail = false, "Station updated")
        assertNotNull(station.firmware)
        assertEquals(1L, otaResult())
    }

    @Test
    fun aBrokenTransferReportsFailure() {
        val station = update(fail = true, "Update failed")
        assertEquals(null, station.firmware)
        assertEquals(0L, otaResult())
    }

    private fun update(fail: Boolean, outcome: String): Station {
        val account = signedIn.account
        account.stations["st-1"] = mapOf("id" to "st-1", "serialNumber" to "A1B2C3D4E5F60708")
        val station = GlobalContext.get().get<Transport>() as Station
        station.failTransfer = fail
        val intent = Intent(app, DeviceHeliumOTAActivity::class.java)
            .putExtra("device", UIDevice("st-1")).putExtra("ble_device_connected", true)
        val activity = Robolectric.buildActivity(DeviceHeliumOTAActivity::class.java, intent).setup().visible().get()

        val deadline = System.currentTimeMillis() + 10_000
        var dfu: Intent? = null
        while (dfu == null && System.currentTimeMillis() < deadline) dfu = shadowOf(app).nextStartedService.also { idle() }
        assertEquals("Installing the update", text(activity.window.decorView) { it.startsWith("3.") }?.removePrefix("3. "))
        station.install(app, dfu!!)
        while (text(activity.window.decorView) { it == outcome } == null && System.currentTimeMillis() < deadline) idle()
        assertEquals(outcome, text(activity.window.decorView) { it == outcome })
        assertEquals(if (fail) 50 else 100, activity.binding.bleActionFlow.binding.progressBar.progress)
        return station
    }

    private fun otaResult() = FirebaseAnalytics.getInstance(app).events
        .last { it.second?.getString("content_name") == "ota_result" }.second!!.getLong("success")

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun text(view: View, test: (String) -> Boolean): String? = when {
        view is TextView && view.isShown && test(view.text.toString()) -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), test) }
        else -> null
    }
}
