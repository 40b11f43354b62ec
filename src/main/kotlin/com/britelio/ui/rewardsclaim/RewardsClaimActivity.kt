package com.britelio.ui.rewardsclaim

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import app.ui.BaseActivity
import app.web.DappWebViewClient
import com.britelio.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Claims the user's rewards to their wallet in the claim web app; its result carries the amount
 * claimed (claimed_amount) once the web app returns to the redirect address.
 */
class RewardsClaimActivity : BaseActivity() {
    val model: RewardsClaimViewModel by viewModel()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = DappWebViewClient(this, 1)
        val redirect = model.resources.getString(R.string.claim_redirect_url)
        webView.loadUrl(model.resources.getString(R.string.claim_dapp_url, Uri.encode(redirect)))
    }
}
