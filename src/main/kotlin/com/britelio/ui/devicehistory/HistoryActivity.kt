package com.britelio.ui.devicehistory

import android.os.Bundle
import androidx.core.view.isVisible
import app.common.UIHelper
import android.view.ViewGroup
import app.history.HistoryDateCallback
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import app.ui.DateChangeListener
import com.britelio.R
import com.britelio.ui.components.ChartsView
import com.britelio.ui.components.DateNavigator
import entity.DeviceHourlyHistory
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.ParametersHolder
import ui.binding.ChartScreenBinding
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** A station's history: a pager of days and the charts of the day shown. Opened with the station as extra "device". */
class HistoryActivity : BaseActivity() {
    @Suppress("UNCHECKED_CAST")
    val viewModel: HistoryViewModel by koinViewModel(parameters = TaskInvoker(6, this) as () -> ParametersHolder)
    lateinit var binding: ChartScreenBinding
    lateinit var dateNavigator: DateNavigator
    lateinit var charts: ChartsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        binding = bind()
        dateNavigator = requireViewById(R.id.dateNavigator)
        charts = requireViewById(R.id.charts)
        binding.toolbar.title = viewModel.device.getDefaultOrFriendlyName()
        viewModel.dateChanged.observe(this) { binding.toolbar.subtitle = it.format(UIHelper.dateFormatter) }
        viewModel.onHistory.observe(this) { onHistory(it) }
        val callback = HistoryDateCallback(this)
        dateNavigator.setDates(viewModel.dates, callback)
        dateNavigator.pager.registerOnPageChangeCallback(DateChangeListener(callback, dateNavigator))
        dateNavigator.select(viewModel.date)
    }

    private fun onHistory(resource: Resource<List<DeviceHourlyHistory>>) {
        val history = resource.data.orEmpty()
        binding.chartCard.isVisible = history.isNotEmpty()
        binding.emptyView.isVisible = resource.status != ResourceStatus.LOADING && history.isEmpty()
        binding.noteText.text = resource.message
        if (history.isNotEmpty()) charts.show(history)
        if (resource.status == ResourceStatus.ERROR) {
            @Suppress("UNCHECKED_CAST")
            showSnackbar(requireViewById<ViewGroup>(R.id.chartScreen), resource.message, TaskInvoker(3, viewModel) as () -> Unit)
        }
    }

    private fun bind() = ChartScreenBinding(
        requireViewById(R.id.headerText), requireViewById(R.id.backButton), requireViewById(R.id.itemList),
        requireViewById(R.id.summaryCard), requireViewById(R.id.applyButton), requireViewById(R.id.dateText),
        requireViewById(R.id.rangeSlider), requireViewById(R.id.previousButton), requireViewById(R.id.rangeText),
        requireViewById(R.id.nextButton), requireViewById(R.id.legendList), requireViewById(R.id.resetButton),
        requireViewById(R.id.primaryChart), requireViewById(R.id.scrollView), requireViewById(R.id.primaryTitle),
        requireViewById(R.id.primaryInfoButton), requireViewById(R.id.primaryValue),
        requireViewById(R.id.secondaryInfoButton), requireViewById(R.id.secondaryTitle), requireViewById(R.id.emptyView),
        requireViewById(R.id.secondaryValue), requireViewById(R.id.chartCard), requireViewById(R.id.iconView),
        requireViewById(R.id.captionText), requireViewById(R.id.composeView), requireViewById(R.id.secondaryChart),
        requireViewById(R.id.tertiaryTitle), requireViewById(R.id.tertiaryInfoButton), requireViewById(R.id.tertiaryValue),
        requireViewById(R.id.subtitleText), requireViewById(R.id.chartScreen), requireViewById(R.id.toolbar),
        requireViewById(R.id.titleText), requireViewById(R.id.unitText), requireViewById(R.id.shareButton),
        requireViewById(R.id.minText), requireViewById(R.id.maxText), requireViewById(R.id.averageText),
        requireViewById(R.id.settingsButton), requireViewById(R.id.footerText), requireViewById(R.id.dataList),
        requireViewById(R.id.noteText), requireViewById(R.id.updatedText)
    )
}
