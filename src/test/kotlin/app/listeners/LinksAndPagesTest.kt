/*
 * Covers paging in the rewards list, outgoing links and cell sharing, and the Pro promotion. Each
 * screen is launched under Robolectric with the signed-in fake backend. open builds and sets up
 * any activity with an intent to itself, letting the caller add extras. The tests read the started
 * intents from the shadow application or activity.
 */
package app.listeners

import android.content.Intent
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.britelio.R
import com.britelio.ui.analytics.AnalyticsOptInActivity
import com.britelio.ui.cellinfo.CellInfoActivity
import com.britelio.ui.components.ProPromotionDialogFragment
import com.britelio.ui.explorer.UICell
import com.britelio.data.models.Location
import com.britelio.ui.networkstats.NetworkStatsActivity
import com.britelio.ui.rewardslist.RewardsListActivity
import com.google.android.material.appbar.MaterialToolbar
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LinksAndPagesTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit = {}) =
        Robolectric.buildActivity(type, Intent(signedIn.app, type).apply(extras)).setup().get()

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    fun theRewardsListLoadsEveryPageToItsEndOnceOnATallScreenAndShowsItsEmptyTextWithoutRewards() {
        val id = signedIn.station("OWNED", "name" to "Fox")
        // With pages of two, the five rewards take three pages: 2, 2, then 1.
        signedIn.backend.rewardsPageSize = 2
        (1..5).forEach { signedIn.backend.addReward(id, "2024-05-0$it", it.toDouble()) }
        val screen = open(RewardsListActivity::class.java) { putExtra("device_id", id) }
        val rows = screen.requireViewById<LinearLayout>(R.id.rewardRows)
        // Six rows are the five rewards plus the closing No more rewards row, so the wait ends
        // only after the last page has loaded.
        waitFor { rows.childCount == 6 }
        // onScrollChanged is invoked twice more by reflection, with the looper idled each time.
        // The rows must stay the same afterwards, so a scroll after the end loads no page again.
        repeat(2) {
            NestedScrollView::class.java.getDeclaredMethod("onScrollChanged", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                .apply { isAccessible = true }.invoke(screen.requireViewById(R.id.rewardsScroll), 0, 1, 0, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Rows run newest first, from 2024-05-05: 5.0 down to 2024-05-01: 1.0, followed by the end
        // row.
        assertEquals((5 downTo 1).map { "2024-05-0$it: $it.0" } + "No more rewards", texts(rows))

        // A station with no rewards gets the empty text rather than rows.
        val empty = open(RewardsListActivity::class.java) { putExtra("device_id", signedIn.station("OWNED", "name" to "Owl")) }
        waitFor { empty.requireViewById<View>(R.id.rewardsEmpty).visibility == View.VISIBLE }
    }

    @Test
    fun aLinkTapOpensTheLinkAndACellIsShared() {
        open(AnalyticsOptInActivity::class.java).also { it.requireViewById<TextView>(R.id.privacyLink).performClick() }
        // The privacy link starts an activity on the application, with the privacy URL as its
        // data.
        assertEquals("https://example.com/privacy", shadowOf(signedIn.app).nextStartedActivity.dataString)

        val cell = open(CellInfoActivity::class.java) { putExtra("cell", UICell("hex7", Location(37.98, 23.72))) }
        cell.requireViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_share_info, 0)
        // The share intent is wrapped in another intent under EXTRA_INTENT. Its text joins the
        // cell's index with that cell's map link.
        val shared = shadowOf(signedIn.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Cell hex7 on the network's map: https://app.example.com/cells/hex7", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theProPromotionOpensFromTheNetworkStats() {
        val stats = open(NetworkStatsActivity::class.java)
        stats.requireViewById<TextView>(R.id.proButton).performClick()
        // The promotion is shown as a dialog fragment tagged with its class name.
        waitFor { stats.supportFragmentManager.findFragmentByTag("ProPromotionDialogFragment") is ProPromotionDialogFragment }
    }
}
