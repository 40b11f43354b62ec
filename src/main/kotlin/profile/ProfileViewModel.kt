package profile

import androidx.lifecycle.ViewModel
import coroutines.CoroutineContextProvider
import domain.Profile

class ProfileViewModel(
    val profile: Profile,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
