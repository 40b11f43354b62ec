package app.wifiparams

import com.britelio.ui.mivator.wifi.ClaimWifiActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The Wi-Fi claim flow's view model parameters: the kind of station the activity claims. */
class ClaimWifiParameters(val activity: ClaimWifiActivity) : () -> ParametersHolder {
    override fun invoke() = parametersOf(activity.deviceType)
}
