package selectstation

import app.core.ErrorMessages
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import kotlin.coroutines.Continuation

/** The station picker's load: the user's stations from the API, or the message of why they could not be had. */
class LoadDevicesJob(val viewModel: SelectStationViewModel, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.devicesState.postValue(
            when (val response = viewModel.deviceRepository.getUserDevices()) {
                is ApiSuccess -> Resource(ResourceStatus.SUCCESS, response.data, null)
                is ApiError -> Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(response.error, R.string.error_unknown))
            }
        )
    }
}
