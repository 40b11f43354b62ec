package app.rewarddetails

import androidx.lifecycle.ViewModel

/** The reward details screen's view model (the rewards issue's). */
class RewardDetailsViewModel : ViewModel()
