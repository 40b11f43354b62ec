/*
 * Passes the DFU library's callbacks on to the firmware updater's progress flow. Each progress
 * step, completion or error is wrapped in a Resource whose State stays at INSTALLING, so
 * collectors follow one stream of install states.
 */
package app.bluetooth

import app.firmware.update.FirmwareUpdateManager
import app.ui.heliumota.OtaStatus
import com.britelio.ui.deviceheliumota.State
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** Hands the DFU service's progress, completion and errors on to the [updater]'s progress flow. */
@Suppress("UNCHECKED_CAST")
class UpdateProgressListener(val updater: FirmwareUpdateManager) : DfuProgressListenerAdapter() {
    /**
     * tryEmit is used because these callbacks are not suspending; it returns false and drops the
     * event when the flow would have to suspend.
     */
    private val events = updater.progress as kotlinx.coroutines.flow.MutableSharedFlow<Resource<State>>

    override fun onProgressChanged(address: String, percent: Int, speed: Float, avgSpeed: Float, part: Int, total: Int) {
        events.tryEmit(Resource(ResourceStatus.LOADING, State(OtaStatus.INSTALLING, progress = percent), null))
    }

    override fun onDfuCompleted(address: String) {
        events.tryEmit(Resource(ResourceStatus.SUCCESS, State(OtaStatus.INSTALLING, progress = 100), null))
    }

    override fun onError(address: String, error: Int, errorType: Int, message: String?) {
        val state = State(OtaStatus.INSTALLING, otaError = error, otaErrorType = errorType, otaErrorMessage = message)
        // The message goes into both the state and the Resource's own message, so either can be
        // read.
        events.tryEmit(Resource(ResourceStatus.ERROR, state, message))
    }
}
