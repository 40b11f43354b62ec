package com.britelio.ui.mivator.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import app.claimlocation.ClaimLocationViewModel
import app.claimresult.ClaimResultActivityOwner
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import claimresult.ClaimResultAction
import com.britelio.R
import com.britelio.ui.common.setVisible
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import ui.wallet.DeviceType
import ui.wallet.ResourceStatus

/** The claim's outcome: the station claimed, or why not with a retry. */
class ClaimResultFragment : BaseFragment() {
    private val lazyModel = lazy(ViewModelFactory(this, ClaimResultActivityOwner(this), 17))
    private val lazyLocationModel = lazy(ViewModelFactory(this, ClaimResultActivityOwner(this), 18))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel
    @JvmField
    var deviceType = DeviceType.M5_WIFI

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        ClaimResultAction(this, 0)()
        val status = TextView(requireContext())
        val retry = button(requireContext(), R.string.action_retry) {
            model.claimDevice((lazyLocationModel.value as ClaimLocationViewModel).location)
        }
        val done = button(requireContext(), R.string.action_done) { requireActivity().finish() }
        model.uiState.observe(viewLifecycleOwner) { state ->
            status.text = when (state.status) {
                ResourceStatus.LOADING -> getString(R.string.claiming)
                ResourceStatus.SUCCESS -> getString(R.string.claim_success, state.data?.id)
                ResourceStatus.ERROR -> state.message
            }
            retry.setVisible(state.status == ResourceStatus.ERROR)
            done.setVisible(state.status != ResourceStatus.LOADING)
        }
        return claimPage(requireContext(), status, retry, done) as ViewGroup
    }

    companion object {
        fun newInstance(type: DeviceType) = ClaimResultFragment().apply { arguments = bundleOf("device_type" to type) }
    }
}
