/*
 * Shows DevicesViewModel's stations in a DeviceAdapter and refreshes them on every onResume. Each
 * emission updates the swipe spinner, the adapter's list and the status text. An error also shows
 * a snackbar whose retry is TaskInvoker(5, model). As the DeviceListener, both row callbacks open
 * the station's details through the navigator.
 */
package com.britelio.ui.home.devices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ListenerAdapter
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.home.HomeActivity
import com.britelio.ui.mivator.selectstation.SelectStationTypeActivity
import devices.DevicesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import ui.wallet.DeviceAdapter
import ui.wallet.DeviceListener
import ui.wallet.ResourceStatus

/**
 * Home's list of the user's stations, owned and followed; a row opens the station's details,
 * pulling it down reloads it, a failed load offers to retry, and its button adds a station.
 */
class DevicesFragment : BaseFragment(), DeviceListener {
    /**
     * Scoped to this fragment, so it is a separate instance from HomeActivity.model.
     */
    private val model: DevicesViewModel by koinViewModel()
    private val adapter = DeviceAdapter(this)

    fun viewModel() = model

    /**
     * Throws ClassCastException when the host is not a HomeActivity, and requireActivity throws
     * when detached.
     */
    fun parentViewModel() = (requireActivity() as HomeActivity).model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_devices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<RecyclerView>(R.id.devices).adapter = adapter
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.setOnRefreshListener(ListenerAdapter(15, this))
        view.requireViewById<View>(R.id.addStationButton).setOnClickListener {
            startActivity(Intent(requireContext(), SelectStationTypeActivity::class.java))
        }
        // Tied to the view's lifecycle, so the observer goes away with the view.
        model.onDevices.observe(viewLifecycleOwner, Observer {
            refresh.isRefreshing = it.status == ResourceStatus.LOADING
            // Null data clears the list, for example on an error that carries no data.
            adapter.devices = it.data.orEmpty()
            view.requireViewById<TextView>(R.id.statusText).text = if (it.status == ResourceStatus.ERROR) it.message else null
            if (it.status == ResourceStatus.ERROR) {
                // An unchecked cast of TaskInvoker to a function type. It is passed to the
                // snackbar as its retry action.
                @Suppress("UNCHECKED_CAST")
                (requireActivity() as BaseActivity).showSnackbar(view as ViewGroup, it.message, TaskInvoker(5, model) as () -> Unit)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after creation.
        model.refresh()
    }

    override fun onDeviceClicked(device: UIDevice) = navigator.showDeviceDetails(requireContext(), device)

    /**
     * A row's action button does exactly what a row click does.
     */
    override fun onDeviceActionClicked(device: UIDevice) = onDeviceClicked(device)
}
