package app.devicesettings

import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity

/** The Helium settings' confirmed actions: kind 0 removes the station, any other kind loads its info again. */
class RemoveStationAction(val activity: DeviceSettingsHeliumActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.viewModel.removeStation() else activity.viewModel.loadDeviceInfo(activity)
    }
}
