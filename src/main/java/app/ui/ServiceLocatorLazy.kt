package app.ui

import analytics.bridge.AppSettings
import org.koin.android.ext.android.getKoin
import navigation.DeepLinkNavigator

/**
 * Kind 0 resolves AppSettings from the activity's scope. Every other kind resolves
 * DeepLinkNavigator.
 */
class ServiceLocatorLazy(
    val component: BaseActivity,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> component.getKoin().get(AppSettings::class, null, null)
            else -> component.getKoin().get(DeepLinkNavigator::class, null, null)
        }
    }
}
