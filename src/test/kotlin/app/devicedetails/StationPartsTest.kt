/*
 * Opens the device details screen of an owned m5 station under Robolectric against the signed-in
 * fake backend. It first waits for the rewards fragment's total, then adds a reward and fires a
 * refresh so the total goes up. Last, it taps the section and settings buttons to check which
 * activity each one starts. Each test gets a fresh SignedIn, and its backend and the Koin context
 * are stopped after it.
 */
package app.devicedetails

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import devices.SignedIn
import devices.texts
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
class StationPartsTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun aStationsRewardsReloadWhenPulledAndLeadToTheirTimelineAndAWifiStationToItsSettings() {
        val id = signedIn.station("OWNED", "name" to "Fox", "bundleName" to "m5")
        signedIn.backend.addReward(id, "2024-05-01", 1.5)
        val device = UIDevice(id, "Fox", relation = DeviceRelation.OWNED, bundleName = DeviceSignalMode.m5)
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java,
            Intent(signedIn.app, DeviceDetailsActivity::class.java).putExtra("device", device)).setup().get()
        val rewards = details.supportFragmentManager.findFragmentById(R.id.rewardsFragment)!!.requireView()
        // The rewards load asynchronously, so waitFor polls the fragment's texts until the first
        // total shows.
        waitFor { "Rewards: 1.50" in texts(rewards) }
        // This reward is added only after the first total shows, so only a new fetch can raise it
        // to 1.5 + 2.0 = 3.50. The refresh listener is read from SwipeRefreshLayout's private
        // mListener field and called directly, the way a finished pull would call it.
        signedIn.backend.addReward(id, "2024-05-02", 2.0)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(rewards.requireViewById(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { "Rewards: 3.50" in texts(rewards) }

        rewards.requireViewById<View>(R.id.sectionButton).performClick()
        // The section button starts an activity carrying the station id as its device_id extra.
        assertEquals(id, shadowOf(details).nextStartedActivity.getStringExtra("device_id"))
        details.requireViewById<View>(R.id.settingsButton).performClick()
        // For this m5 station the settings button starts the Wi-Fi settings activity, checked by
        // its class name.
        assertEquals("com.britelio.ui.devicesettings.wifi.DeviceSettingsWifiActivity",
            shadowOf(details).nextStartedActivity.component!!.className)
    }
}
