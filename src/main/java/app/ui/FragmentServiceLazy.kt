package app.ui

import analytics.bridge.AppSettings
import app.util.AppUtils
import com.britelio.ui.components.BaseFragment
import navigation.DeepLinkNavigator

/**
 * Kind 0 resolves AppSettings from the fragment's scope. Every other kind resolves
 * DeepLinkNavigator.
 */
class FragmentServiceLazy(
    val fragment: BaseFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AppUtils.getKoinScope(fragment).b(null, null, AppSettings::class)
            else -> AppUtils.getKoinScope(fragment).b(null, null, DeepLinkNavigator::class)
        }
    }
}
