package com.britelio.ui.mivator.helium.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.activityowner.ActivityOwnerProducer
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.text

/** Tells the user to reset the Helium station so it can be paired. */
class ClaimHeliumResetFragment : BaseFragment() {
    private val lazyModel = lazy(ViewModelFactory(this, ActivityOwnerProducer(this), 4))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = claimPage(
        requireContext(), text(requireContext(), R.string.claim_helium_reset), button(requireContext(), R.string.action_next) { model.next() }
    )
}
