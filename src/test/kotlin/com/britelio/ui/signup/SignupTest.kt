/*
 * Tests sign-up against a local Backend. A new account signs up, lands on login with its email
 * filled in and signs in. A second sign-up with the same email then shows the backend's error and
 * leaves the first password in place. The app is pointed at the backend through preferences in
 * init, before any activity is built.
 */
package com.britelio.ui.signup

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.Backend
import com.britelio.R
import com.britelio.ui.analytics.AnalyticsOptInActivity
import com.britelio.ui.login.LoginActivity
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignupTest {
    private val backend = Backend().start()

    init {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.url).commit()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * Types the email first and checks that the button is still disabled without a password. It
     * then submits and waits until the screen either finishes or shows a status message.
     */
    private fun signUp(email: String, password: String): SignupActivity {
        val screen = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        val button = screen.requireViewById<TextView>(R.id.signupBtn)
        screen.requireViewById<TextView>(R.id.email).text = email
        assertFalse(button.isEnabled)
        screen.requireViewById<TextView>(R.id.password).text = password
        button.performClick()
        waitFor { screen.isFinishing || screen.requireViewById<TextView>(R.id.status).text.isNotEmpty() }
        return screen
    }

    @Test
    fun aNewAccountSignsUpThenSignsInAndATakenEmailShowsTheBackendsError() {
        val signedUp = signUp("new@example.com", "pa55word")
        // A successful sign-up starts login with the email prefilled.
        val login = shadowOf(signedUp).nextStartedActivity
        val screen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        assertEquals("new@example.com", screen.binding.username.text.toString())
        screen.binding.password.setText("pa55word")
        // The Done action on the password field submits the login.
        screen.binding.password.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { screen.isFinishing }
        // Signing in leads to the analytics opt-in screen.
        assertEquals(AnalyticsOptInActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val taken = signUp("new@example.com", "other")
        assertFalse(taken.isFinishing)
        assertEquals("An account with this email already exists.", taken.requireViewById<TextView>(R.id.status).text.toString())
        // The rejected sign-up must not overwrite the stored password.
        assertEquals("pa55word", backend.accounts.getValue("new@example.com").password)
    }
}
