/*
 * Signs a user up. The button is enabled only while both fields hold text, and a tap sends the
 * trimmed email and the password to the auth service. A failure shows a message in the status
 * view. A success opens sign-in with that email and closes this screen.
 */
package com.britelio.ui.signup

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import api.AuthService
import app.core.ErrorMessages
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.toResponse
import com.britelio.ui.login.LoginActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Creates an account with an email and a password, then opens sign-in with the email filled in. */
class SignupActivity : BaseActivity() {
    /**
     * Koin injects this lazily, so it is first resolved inside the click handler.
     */
    private val auth: AuthService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        val email = requireViewById<TextView>(R.id.email)
        val password = requireViewById<TextView>(R.id.password)
        val button = requireViewById<TextView>(R.id.signupBtn)
        val status = requireViewById<TextView>(R.id.status)
        listOf(email, password).forEach {
            // This is recomputed after every edit to either field. Until the first edit, the
            // button keeps whatever enabled state its layout gives it.
            it.doAfterTextChanged { button.isEnabled = email.text.isNotEmpty() && password.text.isNotEmpty() }
        }
        button.setOnClickListener {
            // Only the email is trimmed; the password is sent exactly as typed.
            val address = email.text.toString().trim()
            // The request is tied to the activity's lifecycle, so leaving the screen cancels one
            // still pending.
            lifecycleScope.launch {
                when (val created = auth.signup(mapOf("email" to address, "password" to password.text.toString())).toResponse()) {
                    is ApiError -> status.text = ErrorMessages.getErrorMessage(created.error, R.string.error_unknown)
                    is ApiSuccess -> {
                        // Passing the same trimmed address lets the sign-in screen fill it in.
                        startActivity(Intent(this@SignupActivity, LoginActivity::class.java).putExtra(LoginActivity.EMAIL, address))
                        // Finishing removes signup from the back stack, so Back from sign-in does
                        // not return here.
                        finish()
                    }
                }
            }
        }
    }
}
