package com.britelio.ui.rewardsclaim

import androidx.lifecycle.ViewModel
import app.core.ResourceProvider

/** The rewards claim's addresses: the claim web app's and the one it returns to. */
class RewardsClaimViewModel(val resources: ResourceProvider) : ViewModel()
