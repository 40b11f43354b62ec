/*
 * Resolves a Koin service for a BaseFragment on demand: kind 0 yields AppSettings and any other
 * kind yields DeepLinkNavigator, with no qualifier or parameters.
 */
package app.ui

import analytics.bridge.AppSettings
import org.koin.android.ext.android.getKoin
import com.britelio.ui.components.BaseFragment
import navigation.DeepLinkNavigator

class FragmentServiceLazy(
    val fragment: BaseFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.getKoin().get(AppSettings::class, null, null)
            else -> fragment.getKoin().get(DeepLinkNavigator::class, null, null)
        }
    }
}
