/*
 * Lets the user pick which of their stations a home-screen widget shows. It reads the widget id
 * from the launching intent, answers RESULT_CANCELED at once, and lists the view model's stations
 * with loading, empty and error states. A tap stores the station id under the widget's key and
 * adds the widget id to the stored set. It then refreshes all widgets, schedules this widget's
 * periodic work and answers RESULT_OK before finishing.
 */
package com.britelio.ui.widgets.selectstation

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.WidgetTypeResolver
import app.ui.BaseActivity
import app.util.getWidgetIdKey
import app.util.scheduleWidgetUpdate
import app.util.updateAllWidgets
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.common.setVisible
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selectstation.SelectStationClickListener
import selectstation.SelectStationViewModel
import ui.wallet.DeviceAdapter
import ui.wallet.DeviceListener
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import weather.WeatherPrefs

/**
 * Picks the station a home-screen widget shows from the user's stations: opened when the widget is
 * added and from its select-station prompt. The pick is kept under the widget's key, the widget
 * updated and its 15-minute work scheduled.
 */
class SelectStationActivity : BaseActivity(), DeviceListener {
    private val model: SelectStationViewModel by viewModel()
    private val widgetTypeResolver: WidgetTypeResolver by inject()
    /**
     * The adapter reports taps back through this activity, which is its DeviceListener.
     */
    private val adapter = DeviceAdapter(this)
    /**
     * This is set from the intent in onCreate, before any tap can read it.
     */
    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    val navigator get() = getNavigatorService()

    fun getViewModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra this stays INVALID_APPWIDGET_ID, and a pick is then stored under that
        // id's key.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Leaving without a pick cancels adding the widget
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        setContentView(R.layout.activity_select_station)
        requireViewById<RecyclerView>(R.id.devices).adapter = adapter
        requireViewById<View>(R.id.exploreButton).setOnClickListener(SelectStationClickListener(this, 0))
        requireViewById<View>(R.id.retryButton).setOnClickListener(SelectStationClickListener(this, 1))
        @Suppress("UNCHECKED_CAST")
        model.devicesState.observe(this, Observer<Any?> { show(it as Resource<List<UIDevice>>) })
        model.fetchDevices()
    }

    private fun show(state: Resource<List<UIDevice>>) {
        // A state without data empties the list, and that includes LOADING.
        adapter.devices = state.data.orEmpty()
        requireViewById<View>(R.id.progress).setVisible(state.status == ResourceStatus.LOADING)
        // The empty view shows only after a successful load with no stations, never during
        // loading.
        requireViewById<View>(R.id.emptyView).setVisible(state.status == ResourceStatus.SUCCESS && adapter.devices.isEmpty())
        requireViewById<View>(R.id.errorView).setVisible(state.status == ResourceStatus.ERROR)
        // This is set for every state, so a null message clears an earlier error text.
        requireViewById<TextView>(R.id.errorText).text = state.message
    }

    override fun onDeviceClicked(device: UIDevice) {
        model.selectedDevice = device
        val prefs = get<WeatherPrefs>().defaultPrefs
        // Adding to a set means picking again for the same widget adds no duplicate id.
        val ids = prefs.getStringSet("current_weather_widget_ids", emptySet()).orEmpty() + widgetId.toString()
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // values when the widgets update below.
        prefs.edit().putString(getWidgetIdKey(widgetId), device.id).putStringSet("current_weather_widget_ids", ids).apply()
        // This runs after the write so the widgets see the newly chosen station.
        updateAllWidgets(this, widgetTypeResolver)
        scheduleWidgetUpdate(this, widgetId, device.id)
        // Replaces the RESULT_CANCELED set in onCreate, so the launcher keeps the widget.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }

    /**
     * The item's action button behaves exactly like tapping the item.
     */
    override fun onDeviceActionClicked(device: UIDevice) = onDeviceClicked(device)
}
