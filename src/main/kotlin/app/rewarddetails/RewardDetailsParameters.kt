package app.rewarddetails

import com.britelio.ui.rewarddetails.RewardDetailsActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The reward details view model's parameters: the station and the reward the activity shows. */
class RewardDetailsParameters(val activity: RewardDetailsActivity) : () -> ParametersHolder {
    override fun invoke() = parametersOf(activity.device, activity.reward)
}
