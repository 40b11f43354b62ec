/*
 * Checks the reward boost screen reached from a station's rewards timeline. It covers the boosted
 * station's rows and docs link, and the message shown when the backend holds no boost for a
 * station. openBoost adds one reward so the timeline has a row to click. It then builds the boost
 * screen from the intent that click starts.
 */
package com.britelio.ui.rewardboosts

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import com.britelio.R
import com.britelio.ui.rewardslist.RewardsListActivity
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
class RewardBoostTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    /** The boost screen opened from the first row of station [id]'s rewards timeline, once it shows [shown]. */
    private fun openBoost(id: String, shown: String): RewardBoostActivity {
        // Without a reward the timeline would have no row to click.
        signedIn.backend.addReward(id, "2024-05-01", 2.0)
        val list = Robolectric.buildActivity(
            RewardsListActivity::class.java, Intent(signedIn.app, RewardsListActivity::class.java).putExtra("device_id", id)
        ).setup().get()
        val rows = list.requireViewById<LinearLayout>(R.id.rewardRows)
        // Rows fill in after loading, so the first row is clicked only once one exists.
        waitFor { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        val boost = Robolectric.buildActivity(RewardBoostActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { shown in texts(boost.window.decorView) }
        return boost
    }

    @Test
    fun aTimelineRowShowsTheStationsBoostOrTheErrorWhenItHasNone() {
        val boosted = signedIn.station("OWNED", "name" to "Owl")
        // Only title, actualReward, boostScore, boostDesc and each details entry appear as rows;
        // about, imgUrl and lostRewards add none.
        signedIn.backend.boosts[boosted] = mapOf(
            "title" to "Beta rewards", "actualReward" to "12.5", "boostScore" to 80, "lostRewards" to "0", "boostDesc" to "Early stations earn more",
            "about" to "a", "docUrl" to "https://docs.example.com/boosts/beta", "imgUrl" to "i", "details" to listOf(mapOf("label" to "Ends", "value" to "June"))
        )
        val boost = openBoost(boosted, "Beta rewards")
        assertEquals(
            listOf("Beta rewards", "Reward: 12.5", "Score: 80", "Early stations earn more", "Ends: June"),
            texts(boost.requireViewById<LinearLayout>(R.id.boostRows))
        )
        // The docs button must open docUrl as the started intent's data.
        boost.requireViewById<Button>(R.id.docsButton).performClick()
        assertEquals("https://docs.example.com/boosts/beta", shadowOf(boost).nextStartedActivity.dataString)

        // A station with no entry in boosts must show the no-boost message and no rows.
        val none = openBoost(signedIn.station("OWNED", "name" to "Fox"), "This station has no reward boost.")
        assertEquals(emptyList<String>(), texts(none.requireViewById<LinearLayout>(R.id.boostRows)))
    }
}
