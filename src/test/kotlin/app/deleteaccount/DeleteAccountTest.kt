/*
 * Robolectric test of the delete account screen for a signed-in account on a fake backend. A wrong
 * password leaves the account and enables the button again. The right password deletes the account
 * and the stored access token, and the done button leads to the startup screen.
 */
package app.deleteaccount

import android.content.Context
import android.view.View
import com.britelio.ui.deleteaccount.DeleteAccountActivity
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

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    /**
     * Holds the app, the fake backend and the signed-in account's email.
     */
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneDeletesTheAccountThenLeadsToTheStart() {
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val binding = screen.binding
        binding.passwordInput.setText("wrong")
        binding.confirmButton.performClick()
        // The button must be enabled again so the user can retry, and the account must still
        // exist.
        waitFor { binding.status.text == "Wrong password" && binding.confirmButton.isEnabled }
        assertTrue(signedIn.backend.accounts.containsKey(signedIn.email))

        // Spaces around the password still let the deletion go through.
        binding.passwordInput.setText(" secret ")
        binding.confirmButton.performClick()
        waitFor { binding.surveyButton.visibility == View.VISIBLE }
        assertEquals("Your account has been deleted.", binding.status.text.toString())
        assertFalse(signedIn.backend.accounts.containsKey(signedIn.email))
        // Deleting also removes the access entry from the auth token preferences.
        assertFalse(signedIn.app.getSharedPreferences("PREFERENCES_AUTH_TOKEN", Context.MODE_PRIVATE).contains("access"))
        binding.doneButton.performClick()
        // Robolectric's shadow records the intent the screen started, here the startup screen.
        assertEquals(StartupActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
