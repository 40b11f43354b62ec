/*
 * Saves an address through the API held by the connect-wallet view model and reports the outcome
 * on its saveResult. SUCCESS carries the saved address; ERROR carries the backend's message or the
 * unknown-error text.
 */
package app.connectwallet

import app.core.ErrorMessages
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.toResponse
import com.britelio.ui.connectwallet.ConnectWalletViewModel
import kotlinx.coroutines.CoroutineScope
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** Saves [address] as the user's wallet and posts the outcome to the view model's saveResult. */
class SaveWalletAddress(val viewModel: ConnectWalletViewModel, val address: String) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the work runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = viewModel.api.saveWallet(mapOf("address" to address)).toResponse()
        viewModel.saveResult.postValue(
            when (saved) {
                is ApiSuccess -> Resource(ResourceStatus.SUCCESS, address, null)
                is ApiError -> Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(saved.error, R.string.error_unknown))
            }
        )
    }
}
