/*
 * Lazy initializer for BaseActivity that resolves AppSettings from Koin when kind is 0 and
 * DeepLinkNavigator for any other kind.
 */
package app.ui

import analytics.bridge.AppSettings
import org.koin.android.ext.android.getKoin
import navigation.DeepLinkNavigator

class ServiceLocatorLazy(
    val activity: BaseActivity,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.getKoin().get(AppSettings::class, null, null)
            else -> activity.getKoin().get(DeepLinkNavigator::class, null, null)
        }
    }
}
