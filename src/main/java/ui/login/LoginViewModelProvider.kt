/*
 * Supplies login dependencies on demand: kind 0 gets the WidgetTypeResolver from Koin, and any
 * other kind resolves LoginViewModel through Koin against the activity's ViewModelStore, default
 * creation extras and Koin scope.
 */
package ui.login

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

import app.core.WidgetTypeResolver

import com.britelio.ui.login.LoginActivity

/**
 * Opts in because resolveViewModel is marked as internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class LoginViewModelProvider(val activity: LoginActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.getKoin()
                .get<WidgetTypeResolver>(WidgetTypeResolver::class, null, null)
            else -> {
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()
                resolveViewModel(LoginViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
        }
    }
}
