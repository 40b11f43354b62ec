/*
 * Drives sign-in against the in-memory backend and the steps around it. Covers the token storage
 * and the widget refresh it triggers, the one-time analytics choice before Home, error handling
 * for a wrong password, the form's enabling rules and the login prompt dialog. No session is
 * preset, so each test starts signed out unless it saves a token itself. Several tests read the
 * same preferences file whose "api_base_url" points the app at the backend.
 */
package ui.login

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.startup.ShowHome
import backend.Backend
import com.britelio.R
import com.britelio.data.network.AuthToken
import com.britelio.ui.analytics.AnalyticsOptInActivity
import com.britelio.ui.components.LoginPromptDialogFragment
import com.britelio.ui.home.HomeActivity
import com.britelio.ui.login.LoginActivity
import com.google.firebase.analytics.FirebaseAnalytics
import domain.Start
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.WeatherPrefs

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = Backend().start()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE)

    init {
        // The account exists on the backend, but no session is registered for it.
        prefs.edit().putString("api_base_url", backend.url).commit()
        backend.addAccount("ann@example.com", "secret")
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * Submits the form with the keyboard's Done action. It then polls, for at most ten seconds,
     * until the loading view is no longer visible. If loading never became visible, the loop ends
     * at once.
     */
    private fun login(password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.username.setText("ann@example.com")
        activity.binding.password.setText(password)
        activity.binding.password.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.loading.visibility == TextView.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    /**
     * Opens the opt-in screen and clicks one of its buttons. Either choice must lead to Home.
     */
    private fun chooseAnalytics(button: Int) {
        val optIn = Robolectric.buildActivity(AnalyticsOptInActivity::class.java).setup().get()
        optIn.requireViewById<TextView>(button).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(optIn).nextStartedActivity.component!!.className)
    }

    @Test
    fun signingInStoresTheTokensAndAsksForTheAnalyticsChoiceThenGoesHome() {
        // With widget id "7" stored, a successful sign-in must broadcast exactly one widget update
        // for id 7.
        prefs.edit().putStringSet("current_weather_widget_ids", setOf("7")).commit()
        val activity = login("secret")
        assertTrue(activity.isFinishing)
        assertEquals(AnalyticsOptInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stored token is a Right once sign-in succeeds.
        assertTrue(GlobalContext.get().get<WeatherPrefs>().getAuthToken().isRight())
        val refresh = shadowOf(app).broadcastIntents.single { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(7, refresh.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.single())

        chooseAnalytics(R.id.optInBtn)
        // The default is false, so a true value proves the opt-in was written.
        assertTrue(prefs.getBoolean("key_analytics", false))
        // once the choice is made, a later sign-in goes straight Home
        assertEquals(HomeActivity::class.java.name, shadowOf(login("secret")).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOptOutIsStoredAndTheStartGoesHomeAndNoEventReachesAnalyticsAfterANewStart() {
        // A saved token makes the startup state a signed-in one.
        GlobalContext.get().get<WeatherPrefs>().saveAuthToken(AuthToken("a", "r"))
        chooseAnalytics(R.id.optOutBtn)
        // The default is true, so false proves the opt-out was written.
        assertFalse(prefs.getBoolean("key_analytics", true))
        assertEquals(ShowHome, runBlocking { GlobalContext.get().get<Start>().getStartupState() })
        // Koin is stopped and the application's onCreate is run again, so the app restarts with
        // the opt-out already stored.
        stopKoin()
        app.onCreate() // a new start
        // The event count before sign-in is the baseline. An unchanged count afterwards shows the
        // sign-in sent no event.
        val events = FirebaseAnalytics.getInstance(app).events.size
        assertTrue(login("secret").isFinishing)
        assertEquals(events, FirebaseAnalytics.getInstance(app).events.size)
    }

    @Test
    fun aWrongPasswordShowsTheBackendsErrorAndStays() {
        // The backend answers 401 InvalidCredentials for this password.
        val activity = login("wrong")
        assertFalse(activity.isFinishing)
        val snackbar = activity.window.decorView.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Invalid email or password.", snackbar.text.toString())
        // The field is enabled again after the failed attempt, so the user can retry.
        assertTrue(activity.binding.password.isEnabled)
        // No token is stored after a failed sign-in, so getAuthToken is a Left.
        assertTrue(GlobalContext.get().get<WeatherPrefs>().getAuthToken().isLeft())
    }

    @Test
    fun theButtonNeedsBothFieldsAndNextMovesToThePassword() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.binding
        binding.username.setText("ann@example.com")
        // The button stays disabled until both fields have text, and clearing either one disables
        // it again.
        assertFalse(binding.loginBtn.isEnabled)
        binding.username.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertTrue(binding.password.hasFocus())
        binding.password.setText("secret")
        assertTrue(binding.loginBtn.isEnabled)
        binding.username.setText("")
        assertFalse(binding.loginBtn.isEnabled)
    }

    @Test
    fun theLoginPromptRunsItsActionAndCloses() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var loggedIn = false
        val prompt = LoginPromptDialogFragment().apply { primaryAction = { loggedIn = true } }
        prompt.show(activity.supportFragmentManager, "prompt")
        // Idling runs the pending fragment transaction, so the dialog's view exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        prompt.requireView().requireViewById<TextView>(R.id.loginBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loggedIn)
        // After running its action the prompt dismisses itself and is no longer added.
        assertFalse(prompt.isAdded)
    }
}
