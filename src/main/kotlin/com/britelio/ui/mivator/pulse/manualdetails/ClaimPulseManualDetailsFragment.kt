package com.britelio.ui.mivator.pulse.manualdetails

import com.britelio.ui.common.KeyboardHelper
import com.britelio.ui.components.BaseFragment

/** The Pulse claiming flow's step for typing the station's details. */
class ClaimPulseManualDetailsFragment : BaseFragment() {
    /** The keyboard's Done: the details are entered, so the keyboard goes. */
    fun onDoneAction() = KeyboardHelper.hideKeyboard(requireContext(), requireView())
}
