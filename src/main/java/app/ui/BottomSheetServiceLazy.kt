package app.ui

import analytics.bridge.AppSettings
import org.koin.android.ext.android.getKoin
import com.britelio.ui.components.BaseBottomSheetDialogFragment
import navigation.DeepLinkNavigator

/**
 * Kind 0 resolves AppSettings from the fragment's scope, and any other kind resolves
 * DeepLinkNavigator.
 */
class BottomSheetServiceLazy(
    val fragment: BaseBottomSheetDialogFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val koin = fragment.getKoin()
        // Both lookups pass null for the last two arguments. Only the requested class depends on
        // kind.
        return when (kind) {
            0 -> koin.get(AppSettings::class, null, null)
            else -> koin.get(DeepLinkNavigator::class, null, null)
        }
    }
}
