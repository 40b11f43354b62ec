package com.britelio.ui.mivator.helium.pair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ClaimWifiScanViewModel
import app.mivator.injection.OnScannedDeviceClickListener
import app.mivator.injection.PairActivityOwner
import app.mivator.injection.ScannedDevicesAdapter
import app.mivator.injection.ViewModelFactory
import com.britelio.R
import com.britelio.ui.common.ScannedDevice
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.text

/** Scans for the Helium station and pairs with the one the user picks. */
class ClaimHeliumPairFragment : BaseFragment() {
    private val lazyScanModel = lazy(ViewModelFactory(this, PairActivityOwner(this), 0))
    private val lazyModel = lazy(ViewModelFactory(this, PairActivityOwner(this), 1))
    val scanModel: ClaimWifiScanViewModel get() = lazyScanModel.value as ClaimWifiScanViewModel
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val adapter = ScannedDevicesAdapter(OnScannedDeviceClickListener { scanModel.onDeviceScanned(it) })
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        val error = TextView(requireContext())
        @Suppress("UNCHECKED_CAST")
        scanModel.loadingState.observe(viewLifecycleOwner) { adapter.devices = (it.data as? List<ScannedDevice>).orEmpty() }
        scanModel.errorState.observe(viewLifecycleOwner) { error.text = it.message }
        scanModel.pairingResult.observe(viewLifecycleOwner) { model.next() }
        scanModel.startScan()
        return claimPage(
            requireContext(), text(requireContext(), R.string.claim_helium_pair), list, error,
            button(requireContext(), R.string.action_scan_again) { scanModel.startScan() },
        ) as ViewGroup
    }
}
