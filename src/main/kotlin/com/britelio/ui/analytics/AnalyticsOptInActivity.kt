/*
 * Shows the analytics consent screen. Either button stores the choice, turns the analytics service
 * on or off to match, opens Home and closes this screen; the link hands the privacy policy URL to
 * ListenerAdapter.
 */
package com.britelio.ui.analytics

import android.os.Bundle
import android.view.View
import app.britelio.domain.AnalyticsPreferences
import app.britelio.domain.AnalyticsPreferencesImpl
import app.listeners.ListenerAdapter
import app.ui.BaseActivity
import com.britelio.R
import org.koin.android.ext.android.inject

/** Asks a newly signed-in user whether the app may collect analytics (its privacy policy a link away), then goes Home. */
class AnalyticsOptInActivity : BaseActivity() {
    /**
     * Resolved by Koin on first use, which is in choose.
     */
    private val preferences: AnalyticsPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analytics_opt_in)
        requireViewById<View>(R.id.optInBtn).setOnClickListener { choose(true) }
        requireViewById<View>(R.id.optOutBtn).setOnClickListener { choose(false) }
        requireViewById<View>(R.id.privacyLink).setOnClickListener {
            ListenerAdapter(6, this).onLinkClick(getString(R.string.privacy_policy_url))
        }
    }

    private fun choose(optIn: Boolean) {
        (preferences as AnalyticsPreferencesImpl).setAnalyticsOptIn(optIn)
        getAnalyticsService().setEnabled(optIn)
        getNavigatorService().showHome(this, null)
        // Finishing after showHome keeps the consent screen off the back stack, so Back from Home
        // does not come back here.
        finish()
    }
}
