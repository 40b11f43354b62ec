package devicesettings

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.Settings
import domain.Theme

class DeviceSettingsViewModel(
    val device: UIDevice,
    val settings: Settings,
    val theme: Theme,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
