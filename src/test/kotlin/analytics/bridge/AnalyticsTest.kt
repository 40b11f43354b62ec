/*
 * Robolectric test that a screen view reaches Firebase Analytics with its screen name and item id,
 * and that nothing is recorded once collection is off. AppSettings comes from the running Koin
 * context, which stopKoin clears after the test.
 */
package analytics.bridge

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun screensAreTrackedWhileCollectionIsOn() {
        val analytics = GlobalContext.get().get<AppSettings>()
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        analytics.trackScreen(ScreenInfo("Explorer"), "ExplorerActivity", "cell-1")
        // The last recorded event is the one that trackScreen just produced.
        val (name, params) = events.last()
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, name)
        assertEquals("Explorer", params!!.getString(FirebaseAnalytics.Param.SCREEN_NAME))
        assertEquals("cell-1", params.getString(FirebaseAnalytics.Param.ITEM_ID))

        analytics.setEnabled(false)
        // The count before and after shows that a disabled tracker records no event at all.
        val count = events.size
        analytics.trackScreen(ScreenInfo("Home"), null)
        assertEquals(count, events.size)
    }
}
