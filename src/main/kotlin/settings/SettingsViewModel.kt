/*
 * A ViewModel with no state or methods: it only holds the objects it is built with as public
 * read-only properties.
 */
package settings

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.Settings

class SettingsViewModel(
    val settings: Settings,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
