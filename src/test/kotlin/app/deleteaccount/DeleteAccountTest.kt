package app.deleteaccount

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.britelio.ui.deleteaccount.DeleteAccountActivity
import com.britelio.ui.deleteaccountsurvey.DeleteAccountSurveyActivity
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
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneDeletesTheAccount() {
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        val binding = screen.binding
        binding.passwordInput.setText("wrong")
        binding.confirmButton.performClick()
        waitFor { binding.status.text == "Wrong password" && binding.confirmButton.isEnabled }
        assertTrue(signedIn.backend.accounts.containsKey(signedIn.email))

        binding.passwordInput.setText(" secret ")
        binding.confirmButton.performClick()
        waitFor { binding.surveyButton.visibility == View.VISIBLE }
        assertEquals("Your account has been deleted.", binding.status.text.toString())
        assertFalse(signedIn.backend.accounts.containsKey(signedIn.email))
        assertFalse(signedIn.app.getSharedPreferences("PREFERENCES_AUTH_TOKEN", Context.MODE_PRIVATE).contains("access"))
    }

    @Test
    fun theSurveyIsDoneOnceItsFormIsSent() {
        val survey = Robolectric.buildActivity(DeleteAccountSurveyActivity::class.java).setup().get()
        val web = survey.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val client = shadowOf(web).webViewClient
        assertEquals("https://example.com/forms/delete-account/viewform", shadowOf(web).lastLoadedUrl)
        client.onPageFinished(web, "https://example.com/forms/delete-account/viewform")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(survey).resultCode)
        client.onPageFinished(web, "https://example.com/forms/delete-account/formResponse")
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
    }
}
