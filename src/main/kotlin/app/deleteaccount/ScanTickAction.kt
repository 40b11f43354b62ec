package app.deleteaccount

import app.mivator.injection.ClaimWifiScanViewModel

/** A scan timer's tick: kind 13 gives the scan's progress in percent to the scan view model. */
class ScanTickAction(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(progress: Any?) {
        (target as ClaimWifiScanViewModel).progress.postValue(progress)
    }
}
