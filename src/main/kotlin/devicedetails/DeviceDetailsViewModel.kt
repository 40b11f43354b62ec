package devicedetails

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.Cell
import domain.Device2
import domain.Leaderboard

class DeviceDetailsViewModel(
    val device: UIDevice,
    val analytics: AppSettings,
    val resources: ResourceProvider,
    val leaderboard: Leaderboard,
    val devices: Device2,
    val cell: Cell,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
