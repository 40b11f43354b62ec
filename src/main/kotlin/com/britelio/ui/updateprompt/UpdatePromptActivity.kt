package com.britelio.ui.updateprompt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.startup.StartupActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import updateprompt.UpdatePromptClickListener
import updates.UpdatesViewModel

/**
 * Asks the user to update the app when this version is no longer supported: check again (the app
 * goes on when it is supported now), open the store, or go to Home without updating.
 */
class UpdatePromptActivity : BaseActivity() {
    val viewModel: UpdatesViewModel by viewModel()
    val analytics get() = getAnalyticsService()
    val deepLinkNavigator get() = getNavigatorService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_prompt)
        listOf(R.id.checkAgainButton, R.id.updateButton, R.id.discardButton).forEachIndexed { action, id ->
            requireViewById<View>(id).setOnClickListener(UpdatePromptClickListener(this, action))
        }
        viewModel.updateRequired.observe(this) { required ->
            if (required) {
                requireViewById<TextView>(R.id.status).setText(R.string.update_still_required)
            } else {
                startActivity(Intent(this, StartupActivity::class.java))
                finish()
            }
        }
    }
}
