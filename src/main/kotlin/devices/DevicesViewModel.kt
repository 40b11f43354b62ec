package devices

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import coroutines.CoroutineContextProvider
import domain.Device2

class DevicesViewModel(
    val devices: Device2,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
