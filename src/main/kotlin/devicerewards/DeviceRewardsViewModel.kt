package devicerewards

import androidx.lifecycle.ViewModel
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.Rewards

class DeviceRewardsViewModel(
    val device: UIDevice,
    val items: List<*>,
    val flag: Boolean,
    val rewards: Rewards,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
