package domain

import com.britelio.data.models.RewardSplit
import com.britelio.ui.devicesettings.UIDeviceInfoItem

class Cell(
    val repository: RemoteRepository
) {
    /** Each owner's wallet with its share of the rewards, e.g. stakes 3 and 1 give "75%" and "25%". */
    fun deviceRewardsToUISplit(splits: List<RewardSplit>): List<UIDeviceInfoItem> {
        val total = splits.sumOf { it.stake }
        return splits.map { UIDeviceInfoItem(it.wallet, "%.0f%%".format(it.stake * 100 / total)) }
    }
}
