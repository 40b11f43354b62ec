package com.britelio.ui.devicerewards

import android.content.Intent
import android.view.View
import android.widget.Button
import app.util.clickOn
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

@RunWith(RobolectricTestRunner::class)
class DeviceRewardsTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    private fun open(id: String) = Robolectric.buildActivity(
        DeviceRewardsActivity::class.java,
        Intent(signedIn.app, DeviceRewardsActivity::class.java).putExtra("device", UIDevice(id, "Owl"))
    ).setup().get()

    @Test
    fun aStationsRewardsShowNewestFirstWithTheirTotalAndClaim() {
        val id = signedIn.station("FOLLOWED", "name" to "Owl")
        signedIn.backend.addReward(id, "2024-05-01", 3.5)
        signedIn.backend.addReward(id, "2024-05-02", 4.25)
        val rewards = open(id)
        val root = rewards.window.decorView
        waitFor { "7.75 tokens" in texts(root) }
        val shown = texts(root)
        assertEquals(listOf("2024-05-02", "4.25 tokens", "2024-05-01", "3.50 tokens"), shown.subList(shown.indexOf("2024-05-02"), shown.indexOf("2024-05-02") + 4))
        clickOn(root, "Claim rewards")
        assertEquals("https://example.com/claim", shadowOf(rewards).nextStartedActivity.dataString)
    }

    @Test
    fun noRewardsShowTheEmptyViewAndAnUnknownStationTheError() {
        val empty = open(signedIn.station("OWNED", "name" to "Owl"))
        waitFor { empty.requireViewById<View>(R.id.rewardsEmpty).visibility == View.VISIBLE }
        val unknown = open("unknown")
        waitFor { empty.getString(R.string.error_unknown) in texts(unknown.window.decorView) }
    }

    @Test
    fun stationDetailsOpenTheRewards() {
        val id = signedIn.station("OWNED", "name" to "Owl")
        val details = Robolectric.buildActivity(
            DeviceDetailsActivity::class.java, Intent(signedIn.app, DeviceDetailsActivity::class.java).putExtra("device_id", id)
        ).setup().get()
        details.requireViewById<Button>(R.id.rewardsButton).performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(DeviceRewardsActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getParcelableExtra<UIDevice>("device")!!.id)
    }
}
