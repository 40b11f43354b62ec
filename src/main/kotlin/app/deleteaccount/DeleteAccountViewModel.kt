/*
 * Deletes the account in two steps, with onStep as the one stream the screen follows.
 * submitPassword posts LOADING for PASSWORD_VERIFICATION and checks the password on the IO
 * dispatcher. Only when that check is not an ApiError does it go on to deleteAccount, which posts
 * LOADING and then SUCCESS or ERROR for ACCOUNT_DELETION. Each Resource names its step, so the
 * screen can tell which step failed.
 */
package app.deleteaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import app.core.ResourceProvider
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ValidationFailure
import coroutines.CoroutineContextProvider
import domain.AccountUseCase
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/**
 * Deleting the account: the password is verified first, then the account is deleted; [onStep]
 * follows each step's status.
 */
class DeleteAccountViewModel(
    val account: AccountUseCase,
    val resources: ResourceProvider,
    val dispatchers: CoroutineContextProvider
) : ViewModel() {
    val onStep = MutableLiveData<Resource<DeleteAccountStep>>()

    fun submitPassword(password: String) {
        onStep.value = Resource(ResourceStatus.LOADING, DeleteAccountStep.PASSWORD_VERIFICATION, null)
        viewModelScope.launch(dispatchers.io) {
            val verified = account.confirmPassword(password)
            if (verified is ApiError) {
                // A ValidationFailure is taken as a wrong password and gets its own text; any
                // other failure uses the backend's message or the unknown-error text.
                val message = if (verified.error is ValidationFailure) resources.getString(R.string.delete_account_wrong_password) else failure(verified)
                onStep.postValue(Resource(ResourceStatus.ERROR, DeleteAccountStep.PASSWORD_VERIFICATION, message))
            } else {
                deleteAccount(this@DeleteAccountViewModel)
            }
        }
    }

    private fun failure(error: ApiError) = ErrorMessages.getErrorMessage(error.error, R.string.error_unknown)

    companion object {
        @JvmStatic
        suspend fun deleteAccount(viewModel: DeleteAccountViewModel) {
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            viewModel.onStep.postValue(Resource(ResourceStatus.LOADING, DeleteAccountStep.ACCOUNT_DELETION, null))
            val deleted = viewModel.account.deleteAccount()
            viewModel.onStep.postValue(
                if (deleted is ApiError) Resource(ResourceStatus.ERROR, DeleteAccountStep.ACCOUNT_DELETION, viewModel.failure(deleted))
                else Resource(ResourceStatus.SUCCESS, DeleteAccountStep.ACCOUNT_DELETION, null)
            )
        }
    }
}
