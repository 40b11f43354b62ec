/*
 * Keeps the same four dependencies as AccountEditViewModel, in the same order, as public
 * properties, and adds no methods or state.
 */
package accountsettings

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.AccountUseCase

class AccountSettingsViewModel(
    val account: AccountUseCase,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
