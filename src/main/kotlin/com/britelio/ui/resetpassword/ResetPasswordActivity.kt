/*
 * On each Send tap, trims the email field and sends it under the key email to
 * AuthService.resetPassword in a lifecycle coroutine. The result is written into the status text:
 * an ApiError becomes its mapped message, and anything else shows the sent text with the email.
 */
package com.britelio.ui.resetpassword

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.AuthService
import app.core.ErrorMessages
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.toResponse
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Asks the backend to send a link to reset the password to the email given. */
class ResetPasswordActivity : BaseActivity() {
    private val auth: AuthService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        val status = requireViewById<TextView>(R.id.status)
        requireViewById<TextView>(R.id.sendButton).setOnClickListener {
            // Read at tap time, so edits after a tap do not change the request already sent.
            val email = requireViewById<TextView>(R.id.email).text.toString().trim()
            lifecycleScope.launch {
                val sent = auth.resetPassword(mapOf("email" to email)).toResponse()
                // Each tap starts its own request, so several taps each overwrite the status in
                // the order they finish. ErrorMessages is given error_unknown along with the
                // error.
                status.text = if (sent is ApiError) ErrorMessages.getErrorMessage(sent.error, R.string.error_unknown)
                else getString(R.string.reset_password_sent, email)
            }
        }
    }
}
