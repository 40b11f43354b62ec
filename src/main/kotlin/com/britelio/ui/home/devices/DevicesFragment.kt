package com.britelio.ui.home.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.BaseFragment
import devices.DevicesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.wallet.DeviceAdapter
import ui.wallet.DeviceListener
import ui.wallet.ResourceStatus

/** Home's list of the user's stations, owned and followed; a row opens the station's details. */
class DevicesFragment : BaseFragment(), DeviceListener {
    private val model: DevicesViewModel by viewModel()
    private val adapter = DeviceAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_devices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<RecyclerView>(R.id.devices).adapter = adapter
        model.onDevices.observe(viewLifecycleOwner, Observer {
            adapter.devices = it.data.orEmpty()
            view.requireViewById<TextView>(R.id.statusText).text = if (it.status == ResourceStatus.ERROR) it.message else null
        })
    }

    override fun onResume() {
        super.onResume()
        model.refresh()
    }

    override fun onDeviceClicked(device: UIDevice) = navigator.showDeviceDetails(requireContext(), device)

    override fun onDeviceActionClicked(device: UIDevice) = onDeviceClicked(device)
}
