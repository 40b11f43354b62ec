/*
 * The fragment shares its host DeviceDetailsActivity's model, so it must sit in that activity or
 * the cast throws ClassCastException. Its text is a fixed title set once, and the model's
 * emissions only stop the refresh spinner; none of their data is read.
 */
package com.britelio.ui.devicedetails.forecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ListenerAdapter
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.devicedetails.DeviceDetailsActivity

/** The forecast part of a station's details screen; pulled down it loads the station again. */
class ForecastFragment : BaseFragment() {
    fun viewModel() = (requireActivity() as DeviceDetailsActivity).model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.setOnRefreshListener(ListenerAdapter(2, this))
        view.requireViewById<TextView>(R.id.sectionText).setText(R.string.forecast_title)
        viewModel().onDevicePolling.observe(viewLifecycleOwner, Observer<Any?> { refresh.isRefreshing = false })
        // Stopping on errors too keeps the spinner from turning forever after a failed reload.
        viewModel().onErrorCode.observe(viewLifecycleOwner, Observer<Any?> { refresh.isRefreshing = false })
    }
}
