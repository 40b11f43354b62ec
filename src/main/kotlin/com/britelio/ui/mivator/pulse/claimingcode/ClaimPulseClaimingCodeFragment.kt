package com.britelio.ui.mivator.pulse.claimingcode

import com.britelio.ui.common.KeyboardHelper
import com.britelio.ui.components.BaseFragment

/** The Pulse claiming flow's claiming-code step. */
class ClaimPulseClaimingCodeFragment : BaseFragment() {
    /** The keyboard's Done: the code is entered, so the keyboard goes. */
    fun onDoneAction() = KeyboardHelper.hideKeyboard(requireContext(), requireView())
}
