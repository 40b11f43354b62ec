/*
 * Checks the screen shown when the app's version is below the backend's minimum. Checking again
 * re-reads the minimum from the backend's config endpoint and stores it. Once the minimum is low
 * enough, the screen hands over to startup, and discarding goes straight Home. The stored minimum
 * is written before the screen is built, so it is already present on the first launch.
 */
package updateprompt

import android.content.Context
import android.widget.TextView
import backend.Backend
import com.britelio.R
import com.britelio.ui.home.HomeActivity
import com.britelio.ui.startup.StartupActivity
import com.britelio.ui.updateprompt.UpdatePromptActivity
import data.ConfigInteractor
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    private val backend = Backend().start()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE)

    init {
        // The stored minimum version code starts at 2.
        prefs.edit().putString("api_base_url", backend.url).putLong(ConfigInteractor.MIN_VERSION_CODE_KEY, 2L).commit()
    }

    /**
     * This initialiser runs after the init block above, so the screen is created with the backend
     * URL and minimum already stored.
     */
    private val prompt = Robolectric.buildActivity(UpdatePromptActivity::class.java).setup().get()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun checkingAgainGoesOnOnceTheBackendSupportsThisVersion() {
        // With the backend's minimum at 3, the check stays on this screen and reports a status. It
        // also overwrites the stored minimum with 3.
        backend.minSupportedVersionCode = 3
        prompt.requireViewById<TextView>(R.id.checkAgainButton).performClick()
        waitFor { prompt.requireViewById<TextView>(R.id.status).text.isNotEmpty() }
        assertEquals(3L, prefs.getLong(ConfigInteractor.MIN_VERSION_CODE_KEY, 0))

        // With the backend's minimum lowered to 1, the next check passes, so the screen starts
        // startup again and finishes.
        backend.minSupportedVersionCode = 1
        prompt.requireViewById<TextView>(R.id.checkAgainButton).performClick()
        waitFor { prompt.isFinishing }
        assertEquals(StartupActivity::class.java.name, shadowOf(prompt).nextStartedActivity.component!!.className)
    }

    @Test
    fun discardingGoesHome() {
        // Discarding needs no backend call: Home is started and the prompt finishes at once.
        prompt.requireViewById<TextView>(R.id.discardButton).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(prompt).nextStartedActivity.component!!.className)
        assertTrue(prompt.isFinishing)
    }
}
