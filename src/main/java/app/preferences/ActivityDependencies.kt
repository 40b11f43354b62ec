package app.preferences

import android.content.SharedPreferences
import app.core.WidgetTypeResolver
import app.util.AppUtils
import app.util.ViewModelResolver
import com.britelio.ui.preferences.PreferenceActivity

// Lazily resolves one of the activity's dependencies; kind selects which one.
class ActivityDependencies(val activity: PreferenceActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            // Kinds 0 and 1 each fetch a single instance from the activity's Koin scope, with no
            // qualifier and no parameters.
            0 -> AppUtils.getKoinScope(this.activity).get(null, null, WidgetTypeResolver::class)
            1 -> AppUtils.getKoinScope(this.activity).get(null, null, SharedPreferences::class)
            else -> {
                // Any kind other than 0 or 1 resolves PreferenceViewModel against the activity's
                // ViewModelStore, default creation extras and Koin scope.
                val viewModelStore = this.activity.viewModelStore
                val creationExtras = this.activity.defaultViewModelCreationExtras
                val scope = AppUtils.getKoinScope(this.activity)
                ViewModelResolver.resolve(
                    PreferenceViewModel::class,
                    viewModelStore,
                    creationExtras,
                    null,
                    scope,
                    null
                )
            }
        }
    }
}
