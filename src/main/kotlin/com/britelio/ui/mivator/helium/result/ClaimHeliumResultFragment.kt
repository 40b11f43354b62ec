package com.britelio.ui.mivator.helium.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.claimlocation.ClaimLocationViewModel
import app.heliumresult.HeliumResultViewModel
import app.heliumresult.ResultActivityOwner
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import app.sqlite.TaskInvoker
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.components.HeliumSetFrequencyView
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import models.Frequency
import ui.wallet.ResourceStatus

/** Sets the Helium station's band, reads its DevEUI and claim key, and claims it; once claimed, done leads to the start. */
class ClaimHeliumResultFragment : BaseFragment() {
    private val lazyModel = lazy(ViewModelFactory(this, ResultActivityOwner(this), 5))
    private val lazyLocationModel = lazy(ViewModelFactory(this, ResultActivityOwner(this), 6))
    private val lazyHeliumModel = lazy(ViewModelFactory(this, ResultActivityOwner(this), 7))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel
    val heliumModel: HeliumResultViewModel get() = lazyHeliumModel.value as HeliumResultViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val frequency = HeliumSetFrequencyView(requireContext())
        val status = TextView(requireContext())
        val done = button(requireContext(), R.string.action_done) { TaskInvoker(26, this)() }.apply { visibility = View.GONE }
        frequency.setListener { heliumModel.provision(Frequency.entries[it]) }
        heliumModel.onProvisioned.observe(viewLifecycleOwner) { state ->
            if (state.status == ResourceStatus.ERROR) status.text = state.message
            val (deui, key) = state.data ?: return@observe
            model.deviceId = deui
            model.claimToken = key
            model.claimDevice((lazyLocationModel.value as ClaimLocationViewModel).location)
        }
        model.uiState.observe(viewLifecycleOwner) { state ->
            done.visibility = if (state.status == ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
            status.text = when (state.status) {
                ResourceStatus.LOADING -> getString(R.string.claiming)
                ResourceStatus.SUCCESS -> getString(R.string.claim_success, state.data?.id)
                ResourceStatus.ERROR -> state.message
            }
        }
        return claimPage(requireContext(), frequency, status, done) as ViewGroup
    }
}
