package com.britelio.ui.mivator.pulse.preparegateway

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

/** Tells the user to get the Pulse station's gateway ready. */
class ClaimPulsePrepareGatewayFragment : BaseFragment() {
    private val lazyModel = lazy(ViewModelFactory(this, ActivityOwnerProducer(this), 14))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = claimPage(
        requireContext(), text(requireContext(), R.string.claim_prepare_gateway), button(requireContext(), R.string.action_next) { model.next() }
    )
}
