package rewards

import androidx.lifecycle.ViewModel
import domain.Rewards

class RewardsViewModel(
    val rewards: Rewards
) : ViewModel()
