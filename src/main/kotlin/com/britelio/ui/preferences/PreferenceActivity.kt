/*
 * Hosts PreferenceFragment as the content view and observes the view model's loggedOut value. When
 * that value is true, it opens the Explorer and finishes.
 */
package com.britelio.ui.preferences

import android.os.Bundle
import app.preferences.ActivityDependencies
import app.preferences.PreferenceViewModel
import app.ui.BaseActivity

/** The app's settings ([PreferenceFragment]); signing out there leads to the Explorer. */
class PreferenceActivity : BaseActivity() {
    val viewModel: PreferenceViewModel by lazy { ActivityDependencies(this, 2)() as PreferenceViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PreferenceFragment()).commit()
        }
        // A false value does nothing, so the activity stays open.
        viewModel.loggedOut.observe(this) { loggedOut ->
            if (loggedOut) {
                getNavigatorService().showExplorer(this)
                finish()
            }
        }
    }
}
