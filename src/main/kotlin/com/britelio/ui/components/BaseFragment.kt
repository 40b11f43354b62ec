/*
 * Gives each fragment subclass analytics settings and a deep-link navigator, resolved lazily on
 * first access.
 */
package com.britelio.ui.components

import analytics.bridge.AppSettings
import androidx.fragment.app.Fragment
import app.ui.FragmentServiceLazy
import navigation.DeepLinkNavigator

/** The app's fragments: analytics and navigation from Koin. */
open class BaseFragment : Fragment() {
    /**
     * Index 0 must yield AppSettings, or the cast throws.
     */
    val analytics: AppSettings by lazy { FragmentServiceLazy(this, 0)() as AppSettings }
    /**
     * Index 1 yields the navigator.
     */
    val navigator: DeepLinkNavigator by lazy { FragmentServiceLazy(this, 1)() as DeepLinkNavigator }
}
