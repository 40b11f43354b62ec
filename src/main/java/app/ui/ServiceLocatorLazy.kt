package app.ui

import analytics.bridge.AppSettings
import app.util.AppUtils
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
            0 -> AppUtils.getKoinScope(component).b(null, null, AppSettings::class)
            else -> AppUtils.getKoinScope(component).b(null, null, DeepLinkNavigator::class)
        }
    }
}
