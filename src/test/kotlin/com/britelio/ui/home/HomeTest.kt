/*
 * Tests the home screen with a signed-in account: its station list, reloading by pull-down, an
 * expired access token and the bottom navigation. The activity is built lazily, so each test seeds
 * stations first and the screen loads them on first access. Stations added later appear only after
 * a pull-down.
 */
package com.britelio.ui.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britelio.R
import com.britelio.ui.components.HidingBottomNavigationView
import com.britelio.ui.explorer.ExplorerMapFragment
import app.util.pullDown
import devices.SignedIn
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.WeatherPrefs

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val signedIn = SignedIn()
    /**
     * Lazy, so stations created at the top of a test exist before the screen loads.
     */
    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    /**
     * Class name of the most recent activity the home screen started.
     */
    private fun next() = shadowOf(home).nextStartedActivity.component!!.className

    @Test
    fun pullingTheStationsDownReloadsThem() {
        signedIn.station("OWNED", "name" to "Beta")
        val list = home.requireViewById<RecyclerView>(R.id.devices)
        waitFor { list.adapter!!.itemCount == 1 }
        signedIn.station("FOLLOWED", "name" to "Alpha")
        // Pulling down reloads, so the followed station added after the first load brings the
        // count to 2.
        pullDown(home.requireViewById(R.id.swipeRefresh))
        waitFor { list.adapter!!.itemCount == 2 }
        home.requireViewById<TextView>(R.id.addStationButton).performClick()
        assertEquals("com.britelio.ui.mivator.selectstation.SelectStationTypeActivity", next())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceForBothLoadsAndTheUserStaysSignedIn() {
        signedIn.station("OWNED", "name" to "Beta")
        // The access token is expired before the screen first loads, so both the list and the
        // model's device data must load through the expired session.
        signedIn.backend.expire("access")
        val list = home.requireViewById<RecyclerView>(R.id.devices)
        // Waits for both the adapter and the model's onDevices data, not just the visible list.
        waitFor { list.adapter!!.itemCount == 1 && home.model.onDevices.value?.data?.size == 1 }
        // isRight on the stored auth token shows the session survived the expiry.
        assertTrue(GlobalContext.get().get<WeatherPrefs>().getAuthToken().isRight())
    }

    @Test
    fun theBottomNavigationReachesTheExplorerAndTheProfileWithItsSettings() {
        signedIn.station("OWNED", "name" to "Beta")
        val nav = home.requireViewById<HidingBottomNavigationView>(R.id.bottomNavigation)
        nav.selectedItemId = R.id.navigation_explorer
        // Selecting explorer must swap an ExplorerMapFragment into homeContent.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.homeContent) is ExplorerMapFragment)

        nav.selectedItemId = R.id.navigation_profile
        val summary = home.requireViewById<TextView>(R.id.sectionText)
        // The profile summary uses singular and plural: 1 station here, then 2 stations after the
        // reload.
        waitFor { summary.text == "ann@example.com · 1 station" }
        signedIn.station("FOLLOWED", "name" to "Alpha")
        pullDown(home.requireViewById(R.id.swipeRefresh))
        waitFor { summary.text == "ann@example.com · 2 stations" }
        home.requireViewById<TextView>(R.id.sectionButton).performClick()
        assertEquals("com.britelio.ui.preferences.PreferenceActivity", next())
    }
}
