package account

import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.Account2

class AccountViewModel(
    val account: Account2,
    val resources: ResourceProvider,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
