/*
 * Gives each bottom sheet subclass analytics settings and a deep-link navigator, both resolved
 * only when first used.
 */
package com.britelio.ui.components

import analytics.bridge.AppSettings
import app.ui.BottomSheetServiceLazy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import navigation.DeepLinkNavigator

/** The app's bottom sheets: analytics and navigation from Koin. */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * The lookup with index 0 must return AppSettings, or the cast throws.
     */
    val analytics: AppSettings by lazy { BottomSheetServiceLazy(this, 0)() as AppSettings }
    /**
     * Index 1 is the navigator.
     */
    val navigator: DeepLinkNavigator by lazy { BottomSheetServiceLazy(this, 1)() as DeepLinkNavigator }
}
