/*
 * Robolectric tests of the station details screen against a fake backend with a signed-in account.
 * Each test adds a station with a relation (NONE, FOLLOWED or OWNED) and fields, opens the screen
 * for it, and uses waitFor until the loaded name shows before acting. They cover following,
 * reloading, pull to refresh in each section, failure messages, alert cards by ownership and the
 * terms prompt. The backend and Koin are stopped after each test so the next one starts fresh.
 */
package app.devicedetails

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britelio.R
import com.britelio.data.models.NotFoundFailure
import com.britelio.data.models.ServerFailure
import com.britelio.data.models.ValidationFailure
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.devicesettings.wifi.DeviceSettingsWifiActivity
import app.util.clickOn
import app.util.drag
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
import org.robolectric.annotation.Config
import ui.wallet.Resource

@RunWith(RobolectricTestRunner::class)
class DeviceDetailsTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    /**
     * Opens the screen by device_id, with extras free to add more to the intent, and setup brings
     * the activity to a resumed, visible state.
     */
    private fun open(id: String, extras: Intent.() -> Unit = {}) = Robolectric.buildActivity(
        DeviceDetailsActivity::class.java,
        Intent(signedIn.app, DeviceDetailsActivity::class.java).putExtra("device_id", id).apply(extras)
    ).setup().get()

    /**
     * A TextView's text as a String; throws if the id is missing.
     */
    private fun DeviceDetailsActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun followThenUnfollowChangeTheStationAtTheBackend() {
        // A station the account neither owns nor follows, so the button starts as Follow.
        val id = signedIn.station("NONE", "name" to "Owl")
        val details = open(id)
        val follow = details.requireViewById<Button>(R.id.followButton)
        waitFor { details.text(R.id.deviceName) == "Owl" }
        assertEquals("Follow", follow.text)

        follow.performClick()
        waitFor { follow.text == "Unfollow" }
        // The backend's followed set is checked after the label changes, so the click must have
        // reached the server, not just the button.
        assertTrue(id in signedIn.account.followed)

        follow.performClick()
        waitFor { follow.text == "Follow" }
        assertFalse(id in signedIn.account.followed)
    }

    @Test
    fun pollingLoadsTheStationAndRefreshLoadsItAgain() {
        val id = signedIn.station("FOLLOWED", "name" to "Owl")
        // Opened with a UIDevice holding a stale name; the screen still loads and shows the
        // backend's name.
        val details = Robolectric.buildActivity(
            DeviceDetailsActivity::class.java,
            Intent(signedIn.app, DeviceDetailsActivity::class.java).putExtra("device", UIDevice(id, "Old name"))
        ).setup().get()
        waitFor { details.text(R.id.deviceName) == "Owl" }

        // The record changes behind the screen, and the new name must arrive through the reload
        // that the refresh click starts.
        signedIn.backend.stations.getValue(id)["name"] = "Grey Owl"
        details.requireViewById<Button>(R.id.refreshButton).performClick()
        waitFor { details.text(R.id.deviceName) == "Grey Owl" }
    }

    @Test
    fun aDragDownOnEachSectionStartsItsRefreshAndThePageScrollsToTheSections() {
        val details = open(signedIn.station("OWNED", "name" to "Owl"))
        waitFor { details.text(R.id.deviceName) == "Owl" }
        // Each of the three sections has its own SwipeRefreshLayout, and a pull on each must start
        // its own spinner.
        for (section in listOf(R.id.currentFragment, R.id.forecastFragment, R.id.rewardsFragment)) {
            assertTrue(pull(details, section).isRefreshing)
        }
    }

    /** Scrolls [section] into view and pulls it down with a finger; its SwipeRefreshLayout. */
    private fun pull(details: DeviceDetailsActivity, section: Int): SwipeRefreshLayout {
        val refresh = details.requireViewById<View>(section).requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // a section below the first screen is scrolled to; a drag down then brings the page back to its top before it pulls
        if (!shownWhole(refresh)) drag(details, 50f, 440f, 100f)
        // The whole refresh view must be on screen, or the pull below could land outside it.
        assertTrue(shownWhole(refresh))
        // at[0] and at[1] get the view's top-left corner in window coordinates.
        val at = IntArray(2).also(refresh::getLocationInWindow)
        // A 400 pixel pull, 50 pixels in from the view's left: from its top plus 10 down to its
        // top plus 410.
        drag(details, at[0] + 50f, at[1] + 10f, at[1] + 410f)
        return refresh
    }

    @Test
    fun aFailedPullOnTheCurrentWeatherOrForecastShowsItsTextAndStopsThatSpinner() {
        val details = open(signedIn.station("OWNED", "name" to "Owl"))
        waitFor { details.text(R.id.deviceName) == "Owl" }
        // With the backend stopped, every later load fails with a network error.
        signedIn.backend.stop()
        for (section in listOf(R.id.currentFragment, R.id.forecastFragment)) {
            // Cleared each round so the wait below sees this section's message and not the
            // previous one.
            details.requireViewById<TextView>(R.id.statusText).text = ""
            val refresh = pull(details, section)
            assertTrue(refresh.isRefreshing)
            // the spinner's settling animation, which Robolectric doesn't run, ends as on a device: the widget calls its listener
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
                .invoke(SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(refresh))
            // Once the animation end is delivered, the network message shows and the spinner
            // stops.
            waitFor { details.text(R.id.statusText) == details.getString(R.string.error_network_message) }
            assertFalse(refresh.isRefreshing)
        }
    }

    @Test
    fun aFailedRefreshOrFollowShowsItsText() {
        val details = open(signedIn.station("NONE", "name" to "Owl"))
        waitFor { details.text(R.id.deviceName) == "Owl" }
        signedIn.backend.stop()
        details.requireViewById<Button>(R.id.refreshButton).performClick()
        // The refresh fails with the network message.
        waitFor { details.text(R.id.statusText) == details.getString(R.string.error_network_message) }
        details.requireViewById<Button>(R.id.followButton).performClick()
        // Follow clears the status at once, before its own request fails.
        assertEquals("", details.text(R.id.statusText))
        waitFor { details.text(R.id.statusText) == details.getString(R.string.error_network_message) }

        val model = details.model
        fun shown(failure: com.britelio.data.models.Failure): String? {
            DeviceDetailsViewModel.handleFailure(model, failure)
            waitFor { true }
            return (model.state.value as Resource<*>).message
        }
        // A server failure maps to the server text; a validation failure shows its own message, or
        // the unknown text when it has none; not found also falls back to the unknown text.
        assertEquals(details.getString(R.string.error_server_message), shown(ServerFailure("Internal")))
        assertEquals("Too far away", shown(ValidationFailure("Validation", "Too far away")))
        assertEquals(details.getString(R.string.error_unknown), shown(ValidationFailure("Validation", null)))
        assertEquals(details.getString(R.string.error_unknown), shown(NotFoundFailure("DeviceNotFound")))
    }

    /**
     * A station with a weak signal alert, a low battery and offline and update states, opened once
     * as owned and once as followed, on a screen configured 1000dp tall.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun alertsFromTheStationsStateShowMostSeriousFirstAndActByKindTheOwnersOnlyForTheOwner() {
        // A low signal alert, firmware 1.0 with 1.1 assigned and an old last activity, from which
        // the screen also shows the offline and update cards the checks below expect.
        val state = arrayOf(
            "lastWeatherStationActivity" to "2024-05-01T10:00:00Z", "currentFirmware" to "1.0", "assignedFirmware" to "1.1",
            "alerts" to listOf(mapOf("alert" to "LOW_STATION_RSSI", "severity" to "WARNING"))
        )
        // The low battery state in the station's info adds a battery card.
        val battery = mapOf("weatherStation" to mapOf("batteryState" to "low"))
        val owned = open(signedIn.station("OWNED", "name" to "Mine", *state, info = battery))
        waitFor { "Station offline" in texts(owned.window.decorView) }
        val shown = texts(owned.window.decorView)
        // The offline card comes before the battery card, most serious first.
        assertTrue(shown.indexOf("Station offline") < shown.indexOf(owned.getString(R.string.fail_alert_battery)))
        assertTrue("Update station" in shown)
        // Check station, the owner's offline action, opens the Wi-Fi settings; Troubleshoot, the
        // weak signal help, opens the support center URL.
        clickOn(owned.window.decorView, "Check station")
        assertEquals(DeviceSettingsWifiActivity::class.java.name, shadowOf(owned).nextStartedActivity.component!!.className)
        clickOn(owned.window.decorView, "Troubleshoot")
        assertEquals(owned.getString(R.string.support_center_url), shadowOf(owned).nextStartedActivity.dataString)

        // The same state on a followed station still shows the offline card, but without the
        // owner's action and without the firmware update card.
        val followed = open(signedIn.station("FOLLOWED", "name" to "Theirs", *state, info = battery))
        waitFor { "Station offline" in texts(followed.window.decorView) }
        assertFalse("Check station" in texts(followed.window.decorView))
        assertFalse(followed.getString(R.string.alert_firmware_update_title) in texts(followed.window.decorView))
    }

    @Test
    fun acceptingTheTermsStoresWhenAndHidesThePrompt() {
        val details = open(signedIn.station("FOLLOWED", "name" to "Owl"))
        val terms = details.requireViewById<android.view.View>(R.id.termsCard)
        // Terms are not yet accepted, so the prompt shows when the screen opens.
        assertTrue(terms.isShown)
        details.requireViewById<Button>(R.id.acceptTermsButton).performClick()
        waitFor { !terms.isShown }
        val prefs = signedIn.app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE)
        // Accepting stores a positive timestamp under accept_terms_timestamp, where 0 means none.
        assertTrue(prefs.getLong("accept_terms_timestamp", 0) > 0)
        // Another station opened afterwards shows no prompt, so the acceptance holds for the app
        // and not per station.
        assertFalse(open(signedIn.station("FOLLOWED")).requireViewById<android.view.View>(R.id.termsCard).isShown)
    }
}
