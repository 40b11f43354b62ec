package app.mivator.injection

/** The scan's actions: 0-2 scan again after an error, 3 ends the scan when its timer runs out. */
class ScanCallback(val viewModel: ClaimWifiScanViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                viewModel.job?.cancel()
                viewModel.onScanFinished()
            }
            else -> viewModel.startScan()
        }
    }
}
