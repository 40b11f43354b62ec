/*
 * Supplies one PreferenceActivity dependency per call. Kinds 0 and 1 fetch a WidgetTypeResolver or
 * SharedPreferences from the activity's Koin scope. Any other kind resolves a PreferenceViewModel.
 */
package app.preferences

import android.content.SharedPreferences
import app.core.WidgetTypeResolver
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import com.britelio.ui.preferences.PreferenceActivity

// Lazily resolves one of the activity's dependencies; kind selects which one.
class ActivityDependencies(val activity: PreferenceActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> this.activity.getKoinScope().get<WidgetTypeResolver>(WidgetTypeResolver::class, null, null)
            1 -> this.activity.getKoinScope().get<SharedPreferences>(SharedPreferences::class, null, null)
            else -> {
                // The view model is resolved against the activity's own ViewModelStore and
                // creation extras, so repeated calls get the instance that store already holds.
                val viewModelStore = this.activity.viewModelStore
                val creationExtras = this.activity.defaultViewModelCreationExtras
                val scope = this.activity.getKoinScope()
                resolveViewModel(
                    PreferenceViewModel::class,
                    viewModelStore, null,
                    creationExtras,
                    null,
                    scope,
                    null
                )
            }
        }
    }
}
