package app.ui

import analytics.bridge.AppSettings
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.britelio.data.models.Failure
import com.britelio.data.models.UnknownFailure
import com.britelio.ui.common.ScannedDevice
import domain.Settings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * The base of the view models that scan for a station and connect to the one found: the scan's
 * timer and job, the device found, and the outcome's callbacks.
 */
open class BaseViewModel(
    val deviceId: String,
    var scannedDevice: ScannedDevice?,
    val settings: Settings,
    val analytics: AppSettings,
    val context: CoroutineDispatcher,
) : ViewModel() {
    class TimerHolder {
        var timer: CountDownTimer? = null
    }

    val timerHolder = TimerHolder()
    var job: Job? = null

    open fun onScanFinished() = Unit

    open fun onFailure(failure: Failure) = Unit

    open fun onUnknownError() = Unit

    fun cancelTimer() {
        timerHolder.timer?.cancel()
    }

    fun reportFailure(failure: Failure) {
        analytics.trackFailure(failure.code)
        if (failure is UnknownFailure) onUnknownError() else onFailure(failure)
    }
}
