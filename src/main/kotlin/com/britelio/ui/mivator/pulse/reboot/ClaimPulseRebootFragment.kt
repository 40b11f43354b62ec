package com.britelio.ui.mivator.pulse.reboot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragmentowner.FragmentOwnerProducer
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import clicks.ActionClickListener
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.text

/** Asks the user to reboot the Pulse station, so it takes the claim. */
class ClaimPulseRebootFragment : BaseFragment() {
    private val lazyModel = lazy(ViewModelFactory(this, FragmentOwnerProducer(this), 15))
    val viewModel: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = claimPage(
        requireContext(), text(requireContext(), R.string.claim_pulse_reboot),
        button(requireContext(), R.string.action_rebooted, ActionClickListener(1, this))
    )
}
