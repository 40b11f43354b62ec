/*
 * Runs a device scan and reports its outcome through LiveData. startScan posts LOADING, clears
 * devices, starts a ProgressCountDownTimer kept in timerHolder, and launches a coroutine that
 * collects scanUseCase.scan() into a ScanResultCollector bound to this view model. onDeviceScanned
 * handles a single device: it stops the timer, stores the device and starts a ScanDeviceTask.
 * Failures become errorState entries that carry a ScanCallback, or they set deviceNotFound.
 */
package app.mivator.injection

import analytics.bridge.AppSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ProgressCountDownTimer
import app.core.ResourceProvider
import app.deleteaccount.ScanTickAction
import com.britelio.data.models.NetworkFailure
import com.britelio.data.models.NotFoundFailure
import app.ui.BaseViewModel
import app.ui.ScanDeviceTask
import app.ui.util.ScanResultCollector
import app.usecases.ScanUseCase
import domain.Settings
import com.britelio.R
import com.britelio.data.models.Failure
import com.britelio.data.models.UnknownFailure
import com.britelio.ui.common.ScannedDevice
import com.britelio.ui.common.UIError
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import kotlinx.coroutines.CoroutineDispatcher

class ClaimWifiScanViewModel(
	val scanUseCase: ScanUseCase,
	settings: Settings,
	val resources: ResourceProvider,
	appSettings: AppSettings,
	contextProvider: CoroutineDispatcher
) : BaseViewModel("", null, settings, appSettings, contextProvider) {

	/**
	 * onDeviceScanned sets this to true so that later devices are ignored, and within this class
	 * only onFailure sets it back to false.
	 */
	var scanning: Boolean = false
	val devices = ArrayList<ScannedDevice>()
	val errorState = MutableLiveData<UIError>()
	val deviceNotFound = MutableLiveData<Boolean>()
	val scanCompleted = MutableLiveData<Boolean>()
	val progress = MutableLiveData<Any>()
	val loadingState = MutableLiveData<Resource<Any>>()
	val pairingResult = MutableLiveData<Any>()

	override fun onScanFinished() {
		scanCompleted.postValue(true)
	}

	/**
	 * The checks run in order: NetworkFailure gives the network message, NotFoundFailure only sets
	 * deviceNotFound, and any other failure gives the generic message.
	 */
	override fun onFailure(failure: Failure) {
		scanning = false
		if (failure is NetworkFailure) {
			errorState.postValue(UIError(resources.getString(R.string.error_network), listener = ScanCallback(this, 0)))
			return
		}
		if (failure is NotFoundFailure) {
			deviceNotFound.postValue(true)
			return
		}
		errorState.postValue(UIError(resources.getString(R.string.error_generic), listener = ScanCallback(this, 1)))
	}

	override fun onUnknownError() {
		errorState.postValue(UIError(resources.getString(R.string.error_generic), listener = ScanCallback(this, 2)))
	}

	fun startScan() {
		loadingState.postValue(Resource(ResourceStatus.LOADING, null, null))
		devices.clear()
		val tickAction = ScanTickAction(13, this)
		val finishAction = ScanCallback(this, 3)
		val holder = timerHolder
		val timer = ProgressCountDownTimer(tickAction, finishAction)
		// The timer is stored in timerHolder before the scan starts, so cancelTimer in
		// onDeviceScanned can stop it.
		holder.timer = timer
		timer.start()
		job = viewModelScope.launch(context) {
			val flow = scanUseCase.scan()
			flow.collect(ScanResultCollector(4, this@ClaimWifiScanViewModel))
		}
	}

	fun onDeviceScanned(scannedDevice: ScannedDevice) {
		if (scanning) return
		scanning = true
		cancelTimer()
		this.scannedDevice = scannedDevice
		// A device equal to ScannedDevice("", "") goes to reportFailure with UnknownFailure, and
		// no ScanDeviceTask is launched.
		if (scannedDevice == ScannedDevice("", "")) {
			reportFailure(UnknownFailure)
			return
		}
		viewModelScope.launch(context, block = ScanDeviceTask(this, true))
	}
}
