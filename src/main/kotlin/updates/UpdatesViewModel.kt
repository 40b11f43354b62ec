package updates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.Updates
import kotlinx.coroutines.launch

/** The update prompt's state: whether an update is still required after checking again. */
class UpdatesViewModel(
    val updates: Updates
) : ViewModel() {
    val updateRequired = MutableLiveData<Boolean>()

    fun checkForUpdate() {
        viewModelScope.launch { updateRequired.value = updates.checkForUpdate() }
    }
}
