package com.britelio.ui.login

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import app.core.WidgetTypeResolver
import app.ui.BaseActivity
import ui.binding.LoginBinding
import ui.login.LoginEditorActionListener
import ui.login.LoginStateObserver
import ui.login.LoginViewModel
import ui.login.LoginViewModelProvider

/** Signs a user in with email and password. */
class LoginActivity : BaseActivity() {
    lateinit var binding: LoginBinding
    val model: LoginViewModel by lazy { LoginViewModelProvider(this, 1)() as LoginViewModel }
    val widgetTypeResolver: WidgetTypeResolver by lazy { LoginViewModelProvider(this, 0)() as WidgetTypeResolver }
    val analytics get() = getAnalyticsService()
    val navigator get() = getNavigatorService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.username.doAfterTextChanged { LoginStateObserver(this, 2)(it.toString()) }
        binding.password.doAfterTextChanged { LoginStateObserver(this, 3)(it.toString()) }
        binding.username.setOnEditorActionListener(LoginEditorActionListener(this, 0))
        binding.password.setOnEditorActionListener(LoginEditorActionListener(this, 1))
        binding.loginBtn.setOnClickListener { login() }
        model.onLogin.observe(this, LoginStateObserver(this, 1))
        // an account just created (sign-up) signs in with its email filled in
        intent.getStringExtra(EMAIL)?.let { binding.username.setText(it) }
    }

    fun login() = model.login(binding.username.text.toString(), binding.password.text.toString())

    fun setInputEnabled(enabled: Boolean) {
        binding.username.isEnabled = enabled
        binding.password.isEnabled = enabled
        binding.loginBtn.isEnabled = enabled
    }

    companion object {
        const val EMAIL = "email"
    }
}
