package com.britelio.ui.rewarddetails

import com.britelio.ui.components.BaseBottomSheetDialogFragment

/** How a reward was split among a station's owners (the rewards issue's). */
class RewardSplitDialogFragment : BaseBottomSheetDialogFragment()
