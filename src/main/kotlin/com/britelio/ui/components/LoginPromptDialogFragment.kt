package com.britelio.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.LoginPromptClickListener
import com.britelio.R

/**
 * Asks a signed-out user to sign in: [primaryAction] runs on "Log in", [secondaryAction] on
 * "Sign up"; the close button only dismisses.
 */
class LoginPromptDialogFragment : BaseBottomSheetDialogFragment() {
    @JvmField
    var primaryAction: (() -> Unit)? = null

    @JvmField
    var secondaryAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_login_prompt, container, false).apply {
            requireViewById<View>(R.id.closeBtn).setOnClickListener(LoginPromptClickListener(this@LoginPromptDialogFragment, 0))
            requireViewById<View>(R.id.loginBtn).setOnClickListener(LoginPromptClickListener(this@LoginPromptDialogFragment, 1))
            requireViewById<View>(R.id.signupBtn).setOnClickListener(LoginPromptClickListener(this@LoginPromptDialogFragment, 2))
        }
}
