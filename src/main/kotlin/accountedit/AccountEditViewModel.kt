package accountedit

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.Account2

class AccountEditViewModel(
    val account: Account2,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
