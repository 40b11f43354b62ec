/*
 * Shows one claim page with the Wi-Fi connection instructions and a Next button. Pressing the
 * button calls next on the ClaimDeviceViewModel. The model is built only when it is first read,
 * which here is on the first press.
 */
package com.britelio.ui.mivator.wifi.connectwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragmentowner.FragmentOwnerProducer
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.text

/** Tells the user how to connect the station's gateway to Wi-Fi. */
class ClaimWifiConnectWifiFragment : BaseFragment() {
    private val lazyModel = lazy(ViewModelFactory(this, FragmentOwnerProducer(this), 21))
    /**
     * Casts the value on each read. The lazy delegate runs the factory only once, so every read
     * returns that same object.
     */
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = claimPage(
        requireContext(), text(requireContext(), R.string.claim_connect_wifi), button(requireContext(), R.string.action_next) { model.next() }
    )
}
