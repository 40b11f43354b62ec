package accountsettings

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.Account2

class AccountSettingsViewModel(
    val account: Account2,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
