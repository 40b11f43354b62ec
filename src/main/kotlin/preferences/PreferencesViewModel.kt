package preferences

import androidx.lifecycle.ViewModel
import app.core.PreferenceStrings
import app.core.ResourceProvider

class PreferencesViewModel(
    val preferenceStrings: PreferenceStrings,
    val resources: ResourceProvider
) : ViewModel()
