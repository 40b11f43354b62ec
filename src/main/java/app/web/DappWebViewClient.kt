/*
 * WebView client shared by two screens, chosen by kind: 0 for the delete-account survey and 1 for
 * the rewards claim. For kind 0 it hides page elements after each load and sets the result to OK
 * once the URL reaches a form response. For kind 1 it intercepts navigation, sends links that are
 * neither https nor the redirect to an external app, and finishes the activity with the claimed
 * amount when the redirect URL is reached. Other kinds keep the default WebView behaviour. host
 * must be the activity that matches kind, because it is cast without a check.
 */
package app.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber
import com.britelio.R
import com.britelio.ui.common.toast
import com.britelio.ui.deleteaccountsurvey.DeleteAccountSurveyActivity
import com.britelio.ui.rewardsclaim.RewardsClaimActivity
import app.ui.BaseActivity

class DappWebViewClient(
    @JvmField val host: BaseActivity,
    @JvmField val kind: Int
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
                val activity = host as DeleteAccountSurveyActivity
                // Hide some of the form's page elements
                view.loadUrl("javascript:(function() { document.getElementsByClassName('Dq4amc')[0].style.display='none'; document.getElementsByClassName('Qr7Oae')[2].style.display='none'; document.getElementsByClassName('Qr7Oae')[3].style.display='none'; })()")
                // Runs after every page load, so setResult can be called more than once; the
                // activity is not finished here.
                if (url.contains("formResponse")) {
                    activity.setResult(Activity.RESULT_OK)
                }
                super.onPageFinished(view, url)
            }

            else -> super.onPageFinished(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (kind) {
            1 -> {
                val isHttps = request?.url.toString().startsWith("https")
                val activity = host as RewardsClaimActivity
                // The redirect is matched by prefix against the claim_redirect_url string
                // resource.
                val isRedirect = request?.url.toString()
                    .startsWith(activity.model.resources.getString(R.string.claim_redirect_url))
                if (!isHttps && !isRedirect) {
                    // Links that are not web pages are handed to the wallet app
                    try {
                        // If no installed app can handle the link, the error is logged and a toast
                        // is shown, and the navigation is still consumed by returning true.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e, "[CLAIM DApp] Could not open the respective wallet.")
                        activity.toast(R.string.error_no_wallet_app)
                    }
                } else {
                    // Ordinary https pages return false so the WebView loads them itself.
                    if (!isRedirect) {
                        Timber.d("[CLAIM DApp] Got URL: ${request?.url?.toString()}")
                        return false
                    }
                    Timber.d("[CLAIM DApp] Got redirect URL: ${request?.url?.toString()}")
                    val intent = Intent()
                    // The redirect URL carries the claimed amount as a query parameter
                    val claimedAmount =
                        request?.url?.getQueryParameter("claimed_amount")?.toDoubleOrNull() ?: 0.0
                    // A missing or non-numeric claimed_amount becomes 0.0. For example,
                    // claimed_amount=abc still finishes with RESULT_OK and 0.0.
                    activity.setResult(Activity.RESULT_OK, intent.putExtra("claimed_amount", claimedAmount))
                    activity.finish()
                }
                // True tells the WebView that the navigation was handled here, both for external
                // links and for the redirect.
                return true
            }

            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
