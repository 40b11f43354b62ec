/*
 * Tests two activities that host a WebView by calling the view's client directly, as the web view
 * would, without loading any page. The survey keeps RESULT_CANCELED while its form page finishes
 * and switches to RESULT_OK once a page finishes at the form's response address. The claim lets
 * ordinary links load but takes over its redirect address, returning the claimed amount and
 * finishing. Each test finds the web view as the first child of the content view, and Koin's
 * global context is stopped after each test.
 */
package app.web

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.britelio.ui.deleteaccountsurvey.DeleteAccountSurveyActivity
import com.britelio.ui.rewardsclaim.RewardsClaimActivity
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

/** A web view's request for [url], as a tap on a link makes it. */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    // Reports a user gesture on the main frame, the shape of a tapped link rather than a script
    // redirect.
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

@RunWith(RobolectricTestRunner::class)
class WebFlowsTest {
    @After
    fun stop() = stopKoin()

    /**
     * Assumes the activity put its WebView first under the content view; the cast throws if
     * another view is there.
     */
    private fun webView(activity: Activity) = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView

    @Test
    fun theSurveyIsDoneOnceItsFormIsSent() {
        val survey = Robolectric.buildActivity(DeleteAccountSurveyActivity::class.java).setup().get()
        val web = webView(survey)
        assertEquals("https://example.com/forms/delete-account/viewform", shadowOf(web).lastLoadedUrl)
        // A finished load of the form page itself must not end the survey; only the response page
        // at 46 does.
        shadowOf(web).webViewClient.onPageFinished(web, "https://example.com/forms/delete-account/viewform")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(survey).resultCode)
        shadowOf(web).webViewClient.onPageFinished(web, "https://example.com/forms/delete-account/formResponse")
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
    }

    @Test
    fun theClaimEndsWithTheAmountClaimed() {
        val claim = Robolectric.buildActivity(RewardsClaimActivity::class.java).setup().get()
        val web = webView(claim)
        val client = shadowOf(web).webViewClient
        // The redirect address travels percent-encoded as the redirectUrl parameter, and it is the
        // address the client later catches.
        assertEquals("https://example.com/claim?redirectUrl=https%3A%2F%2Fexample.com%2Fclaim-redirect", shadowOf(web).lastLoadedUrl)

        // false means the web view loads the page itself; true means the activity took the URL,
        // here reading claimed_amount as 12.5 into its result intent.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.com/claim/confirm")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.com/claim-redirect?claimed_amount=12.5")))
        assertEquals(Activity.RESULT_OK, shadowOf(claim).resultCode)
        assertEquals(12.5, shadowOf(claim).resultIntent.getDoubleExtra("claimed_amount", 0.0), 0.0)
        assertTrue(claim.isFinishing)
    }
}
