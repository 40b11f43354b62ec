/*
 * Routes the app launch. It watches the startup view model's state, asks the navigator to open the
 * screen that matches it, then finishes so it does not stay on the back stack.
 */
package com.britelio.ui.startup

import android.os.Bundle
import app.startup.ShowAnalyticsOptIn
import app.startup.ShowExplorer
import app.startup.ShowHome
import app.startup.ShowUpdate
import app.startup.StartupViewModel
import app.ui.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The launcher: opens the screen the startup route decides, then finishes. */
class StartupActivity : BaseActivity() {
    private val model: StartupViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigator = getNavigatorService()
        // The observer is bound to this activity, so states stop arriving once it is destroyed.
        model.onState.observe(this) { state ->
            when (state) {
                ShowHome -> navigator.showHome(this, null)
                ShowExplorer -> navigator.showExplorer(this)
                ShowUpdate -> navigator.showUpdatePrompt(this)
                ShowAnalyticsOptIn -> navigator.showAnalyticsOptIn(this)
            }
            // finish runs for every state, so the first state observed ends this activity after
            // its screen has been opened.
            finish()
        }
    }
}
