/*
 * A ViewModel that only holds its dependencies (a device, an untyped item list, the rewards use
 * case, resources, analytics settings and dispatchers) and has no logic.
 */
package rewardlist

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.Rewards

class RewardListViewModel(
    val device: UIDevice,
    val items: List<*>,
    val rewards: Rewards,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
