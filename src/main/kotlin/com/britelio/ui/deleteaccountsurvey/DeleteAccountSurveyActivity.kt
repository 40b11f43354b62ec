package com.britelio.ui.deleteaccountsurvey

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import app.core.ResourceProvider
import app.ui.BaseActivity
import app.web.DappWebViewClient
import com.britelio.R
import org.koin.android.ext.android.inject

/** The survey on why the user deleted their account, a web form; RESULT_OK once it is sent. */
class DeleteAccountSurveyActivity : BaseActivity() {
    val resourceProvider: ResourceProvider by inject()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = DappWebViewClient(this, 0)
        webView.loadUrl(resourceProvider.getString(R.string.delete_account_survey_url))
    }
}
