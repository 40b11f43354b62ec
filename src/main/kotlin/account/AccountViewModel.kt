/*
 * A ViewModel that only holds the account use case, resource provider and dispatchers it was
 * given.
 */
package account

import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.AccountUseCase

class AccountViewModel(
    val account: AccountUseCase,
    val resources: ResourceProvider,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
