/*
 * Drives the preference screen's fragment directly: list picks, the analytics entry, entries that
 * start other screens, and signing out. The SignedIn, prefs, activity and fragment are fields, so
 * each test gets a set-up screen before its body runs. prefs reads the preferences file that the
 * fragment's values are checked in. The night mode is reset after each test, because the theme
 * pick changes a process-wide default that would otherwise carry into later tests.
 */
package app.preferences

import android.content.Context
import android.content.DialogInterface
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.core.WeatherFormat
import com.britelio.ui.deleteaccount.DeleteAccountActivity
import com.britelio.ui.explorer.ExplorerActivity
import com.britelio.ui.preferences.PreferenceActivity
import com.britelio.ui.preferences.PreferenceFragment
import com.britelio.ui.resetpassword.ResetPasswordActivity
import com.britelio.ui.startup.StartupActivity
import devices.SignedIn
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val signedIn = SignedIn()
    private val prefs = signedIn.app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE)
    private val screen = Robolectric.buildActivity(PreferenceActivity::class.java).setup().get()
    /**
     * single fails unless the activity hosts exactly one fragment.
     */
    private val fragment = screen.supportFragmentManager.fragments.single() as PreferenceFragment

    @After
    fun stop() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        signedIn.backend.stop()
        stopKoin()
    }

    /**
     * The !! throws when the key isn't in the fragment's preference tree.
     */
    private fun <T : Preference> pref(key: String): T = fragment.findPreference(key)!!

    /** What the list's dialog does with the entry picked. */
    private fun pick(key: String, value: String) = pref<ListPreference>(key).let { if (it.callChangeListener(value)) it.value = value }

    @Test
    fun unitsThemeAndAnalyticsAreKept() {
        pick("key_wind_speed", "knots")
        pick("key_theme", "dark")
        // After this click analytics is on, and the time of the choice is stored alongside it.
        pref<Preference>("key_analytics").performClick()

        assertEquals("knots", prefs.getString("key_wind_speed", null))
        assertEquals("knots", pref<ListPreference>("key_wind_speed").summary)
        // 19.4 kn matches 10 m/s at about 1.944 kn each, rounded to one decimal.
        assertEquals("19.4 kn", WeatherFormat.getFormattedWind(screen, 10f, null, true))
        assertEquals("dark", prefs.getString("key_theme", null))
        // The dark pick takes effect at once as the process-wide night mode YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(prefs.getBoolean("key_analytics", false))
        assertTrue(prefs.contains("analytics_opt_in_or_out_timestamp"))
    }

    @Test
    fun entriesOpenTheirScreensAndPages() {
        // Each started intent is taken right after its own click, so the list lines up with the
        // keys.
        val opened = listOf("key_delete_account", "key_change_password", "key_notifications").map {
            pref<Preference>(it).performClick()
            shadowOf(screen).nextStartedActivity
        }
        assertEquals(DeleteAccountActivity::class.java.name, opened[0].component!!.className)
        assertEquals(ResetPasswordActivity::class.java.name, opened[1].component!!.className)
        // Notifications open the system's per-app notification settings, matched by action only.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened[2].action)
    }

    @Test
    fun signingOutEndsTheSessionAndTheNextStartShowsTheExplorer() {
        pref<Preference>("key_logout").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once the sign-out is confirmed, the screen finishes and starts the explorer.
        waitFor { screen.isFinishing }

        assertEquals(ExplorerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The access token is removed from its own preferences file.
        assertFalse(signedIn.app.getSharedPreferences("PREFERENCES_AUTH_TOKEN", Context.MODE_PRIVATE).contains("access"))
        // A fresh start after signing out also routes to the explorer, so no session survives.
        val start = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        waitFor { start.isFinishing }
        assertEquals(ExplorerActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }
}
