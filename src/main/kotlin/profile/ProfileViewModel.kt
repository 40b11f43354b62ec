/*
 * Fetches the user from the profile use case each time refresh is called, and publishes the
 * outcome to observers of onUser as a Resource holding either the user or an error message.
 */
package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.User
import coroutines.CoroutineContextProvider
import domain.Profile
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

class ProfileViewModel(
    val profile: Profile,
    val dispatchers: CoroutineContextProvider
) : ViewModel() {
    /** The signed-in user, as the profile shows them. */
    val onUser = MutableLiveData<Resource<User>>()

    fun refresh() {
        // Runs on the injected IO dispatcher and is cancelled with viewModelScope when the
        // ViewModel is cleared, so results are posted with postValue, as setValue may only be
        // called on the main thread.
        viewModelScope.launch(dispatchers.io) {
            when (val user = profile.getUser()) {
                is ApiSuccess -> onUser.postValue(Resource(ResourceStatus.SUCCESS, user.data, null))
                is ApiError -> onUser.postValue(
                    Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(user.error, R.string.error_unknown))
                )
            }
        }
    }
}
