/*
 * Like the settings ViewModel, it has no state or methods and only holds the objects it is built
 * with, the theme use case among them.
 */
package theme

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.Settings
import domain.Theme

class ThemeViewModel(
    val theme: Theme,
    val settings: Settings,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
