/*
 * Checks where StartupActivity sends the user in each case. Signed out, it goes to the explorer;
 * signed in, to the analytics opt-in and then home. If the backend's minimum version is above the
 * app's, it goes to the update prompt. It also checks that a stored theme applies when the app is
 * created. launchedScreen starts the launcher, spins the main looper until it finishes or ten
 * seconds pass, and returns the class of the activity it started; signIn stores both tokens.
 */
package app.startup

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import backend.Backend
import com.britelio.ui.analytics.AnalyticsOptInActivity
import com.britelio.ui.explorer.ExplorerActivity
import com.britelio.ui.home.HomeActivity
import com.britelio.ui.startup.StartupActivity
import com.britelio.ui.updateprompt.UpdatePromptActivity
import data.ConfigInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupRouteTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE)

    @After
    fun stop() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    /**
     * commit writes synchronously, so the tokens are in place before the launcher reads them.
     */
    private fun signIn() = app.getSharedPreferences("PREFERENCES_AUTH_TOKEN", Context.MODE_PRIVATE).edit()
        .putString("access", "a").putString("refresh", "r").commit()

    private fun launchedScreen(): String {
        val launcher = Robolectric.buildActivity(StartupActivity::class.java).setup()
        // The route can wait on background work, so the loop sleeps between looper idles. If ten
        // seconds pass first, nextStartedActivity may be null and the !! throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (!launcher.get().isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return shadowOf(launcher.get()).nextStartedActivity.component!!.className
    }

    @Test
    fun signedOutGoesToTheExplorer() {
        assertEquals(ExplorerActivity::class.java.name, launchedScreen())
    }

    @Test
    fun signedInGoesHomeOnceTheAnalyticsChoiceIsMade() {
        signIn()
        assertEquals(AnalyticsOptInActivity::class.java.name, launchedScreen())
        // Any stored choice time skips the analytics screen.
        prefs.edit().putLong("analytics_opt_in_or_out_timestamp", 1L).commit()
        assertEquals(HomeActivity::class.java.name, launchedScreen())
    }

    @Test
    fun theStartAsksTheBackendForTheLowestSupportedVersionAndKeepsTheLastOneWhenItFails() {
        val backend = Backend().start()
        // The launcher takes the backend address from preferences, so pointing it at this fake
        // makes the version check go over the network.
        prefs.edit().putString("api_base_url", backend.url).commit()
        backend.minSupportedVersionCode = 2 // above the app's version code, 1
        assertEquals(UpdatePromptActivity::class.java.name, launchedScreen())
        backend.minSupportedVersionCode = 1
        assertEquals(ExplorerActivity::class.java.name, launchedScreen())
        backend.minSupportedVersionCode = 2
        // This run stores 2 as the last known minimum. Once the backend stops, the failed check
        // falls back to it and still prompts.
        launchedScreen()
        backend.stop()
        assertEquals(UpdatePromptActivity::class.java.name, launchedScreen())
        assertEquals(2L, prefs.getLong(ConfigInteractor.MIN_VERSION_CODE_KEY, 0))
    }

    @Test
    fun aStoredThemeAppliesAtStart() {
        prefs.edit().putString("key_theme", "dark").commit()
        // Koin is stopped first so onCreate can start it afresh.
        stopKoin()
        app.onCreate() // a new start
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
