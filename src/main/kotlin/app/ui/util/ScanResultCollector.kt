package app.ui.util

import app.mivator.injection.ClaimWifiScanViewModel
import com.britelio.ui.common.ScannedDevice
import kotlinx.coroutines.flow.FlowCollector
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** Takes a scan's results: kind 4 adds each station found to the scan view model's list. */
class ScanResultCollector(val kind: Int, val target: Any) : FlowCollector<ScannedDevice> {
    override suspend fun emit(value: ScannedDevice) {
        val viewModel = target as ClaimWifiScanViewModel
        if (value !in viewModel.devices) viewModel.devices.add(value)
        viewModel.loadingState.postValue(Resource(ResourceStatus.SUCCESS, viewModel.devices.toList(), null))
    }
}
