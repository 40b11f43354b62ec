package app.ui

import app.mivator.injection.ClaimWifiScanViewModel
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** Connects to the station the scan found, when [connect], and posts the outcome as the pairing result. */
class ScanDeviceTask(val viewModel: ClaimWifiScanViewModel, val connect: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val device = viewModel.scannedDevice ?: return
        if (!connect) return
        when (val result = viewModel.scanUseCase.connect(device)) {
            is ApiSuccess -> viewModel.pairingResult.postValue(Resource(ResourceStatus.SUCCESS, device, null))
            is ApiError -> viewModel.reportFailure(result.error)
        }
    }
}
