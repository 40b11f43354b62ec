package app.preferences

import analytics.bridge.AppSettings
import app.core.ThemeSetting
import navigation.DeepLinkNavigator
import org.koin.android.ext.android.getKoinScope
import com.britelio.ui.preferences.PreferenceFragment

// Lazily resolves one of the fragment's dependencies; kind selects which one.
class FragmentDependencies(val fragment: PreferenceFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (this.kind) {
        // Kind 0 is the fragment's activity. Kinds 1, 2 and every other value fetch an instance from
        // the fragment's Koin scope.
        0 -> this.fragment.requireActivity()
        1 -> this.fragment.getKoinScope().get<DeepLinkNavigator>(DeepLinkNavigator::class, null, null)
        2 -> this.fragment.getKoinScope().get<ThemeSetting>(ThemeSetting::class, null, null)
        else -> this.fragment.getKoinScope().get<AppSettings>(AppSettings::class, null, null)
    }
}
