package app.startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import domain.Start
import kotlinx.coroutines.launch

/** Works out the startup route once and posts it to [onState]. */
class StartupViewModel(
    val usecase: Start,
    val dispatchers: CoroutineContextProvider
) : ViewModel() {
    val onState = MutableLiveData<StartupState>()

    init {
        viewModelScope.launch { collectStartupState() }
    }
}
