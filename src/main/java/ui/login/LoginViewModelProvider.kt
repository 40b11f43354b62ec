package ui.login

import O4.E_2
import O4.d5_2

import app.core.WidgetTypeResolver

import b.l_2

import com.britelio.ui.login.LoginActivity

/**
 * Kind 0 yields a WidgetTypeResolver and any other kind a LoginViewModel; callers cast the Any?
 * result.
 */
class LoginViewModelProvider(val activity: LoginActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> E_2.b(activity)
                .b(null, null, WidgetTypeResolver::class)
            else -> {
                val componentActivity: l_2 = activity
                val viewModelStore = componentActivity.j()
                val extras = componentActivity.h()
                val scope = E_2.b(componentActivity)
                d5_2.b(LoginViewModel::class, viewModelStore, extras, null, scope, null)
            }
        }
    }
}
