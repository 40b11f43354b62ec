package app.rewarddetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The reward details view model's parameters. */
class RewardDetailsParameters(vararg val values: Any?) : () -> ParametersHolder {
    override fun invoke() = parametersOf(*values)
}
