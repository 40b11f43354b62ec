/*
 * A ViewModel that only carries a theme setting and a resource provider.
 */
package preferences

import androidx.lifecycle.ViewModel
import app.core.ThemeSetting
import app.core.ResourceProvider

class PreferencesViewModel(
    val themeSetting: ThemeSetting,
    val resources: ResourceProvider
) : ViewModel()
