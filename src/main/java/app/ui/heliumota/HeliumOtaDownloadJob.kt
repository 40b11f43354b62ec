/*
 * Downloads the firmware for the model's device, and on success starts a DFU transfer in the view
 * model scope and feeds its progress to onUpdateProgress. On failure it logs the failure code and
 * posts an error state. The DFU initiator and the progress flow both live on the Bluetooth updater
 * that is reached through the use case.
 */
package app.ui.heliumota

import androidx.lifecycle.viewModelScope
import com.britelio.R
import com.britelio.service.DfuService
import com.britelio.ui.deviceheliumota.State
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import app.bluetooth.UpdateProgressListener
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import coroutines.OtaRepositoryImpl
import coroutines.BluetoothOtaUpdater
import app.usecase.DeviceOtaUseCaseImpl

/**
 * Downloads the firmware of the device and, once that succeeds, installs it over DFU.
 */
internal suspend fun HeliumOtaViewModel.downloadFirmwareAndInstall() {
    usecase.downloadFirmware(device.id)
        .onRight { uri ->
            viewModelScope.launch(dispatcher) {
                onStatus.postValue(Resource(ResourceStatus.LOADING, State(OtaStatus.INSTALLING), null))
                // Reaches the Bluetooth updater through the concrete use case and repository; with
                // any other implementation these casts throw ClassCastException.
                val updater =
                    (((usecase as DeviceOtaUseCaseImpl).repository as OtaRepositoryImpl).delegate as BluetoothOtaUpdater).delegate
                val progress = updater.progress
                // Clears values replayed from an earlier run, so the collector below starts from
                // this transfer.
                progress.resetReplayCache()
                // Targets the peripheral that is already connected, keeps its bond and waits 300
                // ms before each data object.
                updater.dfuServiceInitiator = DfuServiceInitiator(updater.connectionManager.peripheral.address)
                    .setKeepBond(true)
                    .setPrepareDataObjectDelay(300L)
                val listener = UpdateProgressListener(updater)
                val context = updater.context
                // The listener is registered before start so that no early progress event is
                // missed.
                DfuServiceListenerHelper.registerProgressListener(context, listener)
                updater.dfuServiceInitiator.setForeground(false)
                updater.dfuServiceInitiator.setDisableNotification(true)
                updater.dfuServiceInitiator.setZip(uri)
                updater.dfuServiceInitiator.start(context, DfuService::class.java)
                // Suspends this coroutine for as long as the flow keeps emitting.
                progress.collect { onUpdateProgress(it) }
            }
        }
        .onLeft { failure ->
            analytics.trackFailure(failure.code)
            // Posted under DOWNLOADING so that the screen reports the failure as the download
            // step.
            onStatus.postValue(
                Resource(
                    ResourceStatus.ERROR,
                    State(OtaStatus.DOWNLOADING),
                    resources.getString(R.string.ota_firmware_download_failed)
                )
            )
        }
}
