package app.preferences

import analytics.bridge.AppSettings
import app.core.PreferenceStrings
import app.navigation.DeepLinkNavigator
import app.util.AppUtils
import com.britelio.ui.preferences.PreferenceFragment

// Lazily resolves one of the fragment's dependencies; kind selects which one.
class FragmentDependencies(val fragment: PreferenceFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (this.kind) {
        // Kind 0 calls the fragment's Y(). Kinds 1, 2 and every other value fetch an instance from
        // the fragment's Koin scope.
        0 -> this.fragment.Y()
        1 -> AppUtils.getKoinScope(this.fragment).get(null, null, DeepLinkNavigator::class)
        2 -> AppUtils.getKoinScope(this.fragment).get(null, null, PreferenceStrings::class)
        else -> AppUtils.getKoinScope(this.fragment).get(null, null, AppSettings::class)
    }
}
