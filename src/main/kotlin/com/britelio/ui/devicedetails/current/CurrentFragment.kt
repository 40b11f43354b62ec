/*
 * The fragment reads the model of its host DeviceDetailsActivity, so it must sit in that activity
 * or the cast throws ClassCastException. It draws the station once when its view is created and
 * again on each onDevicePolling emission. Both a polling emission and an error code stop the
 * refresh spinner, so a pull-to-refresh ends whether it succeeded or failed.
 */
package com.britelio.ui.devicedetails.current

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ListenerAdapter
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.devicedetails.DeviceDetailsActivity

/** A station's current weather on its details screen; pulled down it loads the station again. */
class CurrentFragment : BaseFragment() {
    fun viewModel() = (requireActivity() as DeviceDetailsActivity).model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.setOnRefreshListener(ListenerAdapter(1, this))
        show(view, viewModel().device)
        // Bound to viewLifecycleOwner so the observers go away with the view and never touch a
        // destroyed one.
        viewModel().onDevicePolling.observe(viewLifecycleOwner, Observer<Any?> {
            refresh.isRefreshing = false
            show(view, it as UIDevice)
        })
        viewModel().onErrorCode.observe(viewLifecycleOwner, Observer<Any?> { refresh.isRefreshing = false })
    }

    /**
     * With no current weather the placeholder text shows; otherwise temperature and humidity fill
     * the format string in that order.
     */
    private fun show(view: View, device: UIDevice) {
        val weather = device.currentWeather
        view.requireViewById<TextView>(R.id.sectionText).text =
            if (weather == null) getString(R.string.current_weather_none)
            else getString(R.string.current_weather, weather.temperature, weather.humidity)
    }
}
