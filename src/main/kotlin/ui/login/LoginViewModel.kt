/*
 * Runs a sign-in and reports it through one LiveData: LOADING at once, then SUCCESS or ERROR with
 * a message. A success carries no user data.
 */
package ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ResourceProvider
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.UnauthorizedFailure
import com.britelio.data.models.User
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import usecase.AuthUseCaseImpl

/** Signs the user in through [usecase]; [onLogin] tells the login screen how it goes. */
class LoginViewModel(
    val usecase: AuthUseCaseImpl,
    val resources: ResourceProvider
) : ViewModel() {
    val onLogin = MutableLiveData<Resource<User>>()

    fun login(username: String, password: String) {
        // setValue must run on the main thread, so login has to be called from there.
        onLogin.value = Resource(ResourceStatus.LOADING, null, null)
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which lets value be set directly. An
            // unauthorized failure shows its own message, or the login_failed text when that
            // message is null; every other failure shows login_failed.
            onLogin.value = when (val response = usecase.login(username, password)) {
                is ApiSuccess -> Resource(ResourceStatus.SUCCESS, null, null)
                is ApiError -> Resource(
                    ResourceStatus.ERROR,
                    null,
                    (response.error as? UnauthorizedFailure)?.message ?: resources.getString(R.string.login_failed)
                )
            }
        }
    }
}
