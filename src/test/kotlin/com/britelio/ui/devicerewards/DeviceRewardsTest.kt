/*
 * Drives the station rewards screen under Robolectric against the signed-in test backend. Each
 * test seeds stations and rewards through signedIn, builds the activity with open, then polls the
 * rendered texts with waitFor. Screens that the rewards screen starts are read from the shadow's
 * started intents and built as real activities from those intents. Claim results and detail
 * screens are therefore exercised with the same intents the app sends. The last test checks the
 * way into this screen from station details.
 */
package com.britelio.ui.devicerewards

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import app.util.clickOn
import app.web.request
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.rewarddetails.RewardDetailsActivity
import com.britelio.ui.rewardsclaim.RewardsClaimActivity
import devices.SignedIn
import devices.texts
import devices.waitFor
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
class DeviceRewardsTest {
    private val signedIn = SignedIn()

    /**
     * Stops the test backend and clears the global Koin context, so each test starts from a fresh
     * one.
     */
    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    /**
     * Builds and fully sets up the rewards screen for station id, passed as a UIDevice under the
     * device extra. The name here is always Owl, whatever the backend holds.
     */
    private fun open(id: String) = Robolectric.buildActivity(
        DeviceRewardsActivity::class.java,
        Intent(signedIn.app, DeviceRewardsActivity::class.java).putExtra("device", UIDevice(id, "Owl"))
    ).setup().get()

    @Test
    fun aStationsRewardsShowNewestFirstWithTheirTotalAndTheirClaimShowsTheAmountClaimedAndReloadsThem() {
        val id = signedIn.station("FOLLOWED", "name" to "Owl")
        // Two rewards total 3.5 + 4.25 = 7.75, the figure the screen must show once loaded.
        signedIn.backend.addReward(id, "2024-05-01", 3.5)
        signedIn.backend.addReward(id, "2024-05-02", 4.25)
        val rewards = open(id)
        val root = rewards.window.decorView
        waitFor { "7.75 tokens" in texts(root) }
        val shown = texts(root)
        // Takes the four texts that start at the newer date. Rows run newest first, each date
        // followed by its amount with two decimals, so 3.5 shows as 3.50 tokens.
        assertEquals(listOf("2024-05-02", "4.25 tokens", "2024-05-01", "3.50 tokens"), shown.subList(shown.indexOf("2024-05-02"), shown.indexOf("2024-05-02") + 4))
        clickOn(root, "Claim rewards")
        // The claim button starts its screen for a result; this intent is kept so the result can
        // be routed back to the rewards screen below.
        val started = shadowOf(rewards).nextStartedActivityForResult.intent
        val claim = Robolectric.buildActivity(RewardsClaimActivity::class.java, started).setup().get()
        // The claim screen's content is a WebView, taken as the first child of the content frame.
        val web = claim.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // The redirect URL is handed to the web client as the claim page's navigation. Its
        // claimed_amount of 7.5 is expected back on the rewards screen as 7.50 tokens claimed.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("https://example.com/claim-redirect?claimed_amount=7.5"))
        // This reward is added before the result is delivered. Only a reload after the claim can
        // raise the total to 7.75 + 1.0 = 8.75.
        signedIn.backend.addReward(id, "2024-05-03", 1.0)
        // Routes the claim screen's result code and intent to the rewards screen as the answer to
        // its request.
        shadowOf(rewards).receiveResult(started, shadowOf(claim).resultCode, shadowOf(claim).resultIntent)
        waitFor { "7.50 tokens claimed" in texts(root) && "8.75 tokens" in texts(root) }
    }

    @Test
    fun aRewardOpensItsDetailsAndItsInfoButtonTheirSplitAmongTheOwners() {
        // Stakes 3 and 1 out of 4 give the 75% and 25% shares the split sheet must list.
        val split = listOf(mapOf("wallet" to "0xA", "stake" to 3), mapOf("wallet" to "0xB", "stake" to 1))
        val id = signedIn.station("OWNED", "name" to "Owl", info = mapOf("rewardSplit" to split))
        signedIn.backend.addReward(id, "2024-05-02", 4.25)
        val rewards = open(id)
        val root = rewards.window.decorView
        waitFor { "2024-05-02" in texts(root) }
        // Tapping a row by its date opens the reward details screen, which must show the station
        // name, the date and the amount.
        clickOn(root, "2024-05-02")
        val details = Robolectric.buildActivity(RewardDetailsActivity::class.java, shadowOf(rewards).nextStartedActivity).setup().get()
        assertTrue(listOf("Owl", "2024-05-02", "4.25 tokens").all { it in texts(details.window.decorView) })
        clickOn(root, "More info")
        val info = Robolectric.buildActivity(RewardDetailsActivity::class.java, shadowOf(rewards).nextStartedActivity).setup().get()
        // Looked up afresh on each poll, since the dialog fragment and its view may not exist yet;
        // a missing sheet yields null.
        val sheet = { info.supportFragmentManager.findFragmentByTag("RewardSplitDialogFragment")?.view }
        // Comparing with true makes a null sheet count as not yet shown, so waitFor keeps polling.
        waitFor { sheet()?.let { "0xA: 75%" in texts(it) && "0xB: 25%" in texts(it) } == true }
    }

    @Test
    fun noRewardsShowTheEmptyViewAndAnUnknownStationTheError() {
        val empty = open(signedIn.station("OWNED", "name" to "Owl"))
        // A station with no rewards must make the empty view visible.
        waitFor { empty.requireViewById<View>(R.id.rewardsEmpty).visibility == View.VISIBLE }
        val unknown = open("unknown")
        // The shared error text is resolved through the first screen's getString; any activity's
        // resources give the same string.
        waitFor { empty.getString(R.string.error_unknown) in texts(unknown.window.decorView) }
    }

    @Test
    fun stationDetailsOpenTheRewards() {
        val id = signedIn.station("OWNED", "name" to "Owl")
        val details = Robolectric.buildActivity(
            DeviceDetailsActivity::class.java, Intent(signedIn.app, DeviceDetailsActivity::class.java).putExtra("device_id", id)
        ).setup().get()
        // The rewards button must start the rewards screen with a UIDevice carrying the same
        // station id.
        details.requireViewById<Button>(R.id.rewardsButton).performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(DeviceRewardsActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getParcelableExtra<UIDevice>("device")!!.id)
    }
}
