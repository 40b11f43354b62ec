package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.ChartTooltipView
import app.ui.util2.DispatchCallback
import com.britelio.R
import com.britelio.ui.common.LineChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import entity.DeviceHourlyHistory
import java.time.format.DateTimeFormatter
import ui.binding.ChartsViewBinding

/** A day's charts of a station's hours: its humidity, the selected hour's value shown above it. */
class ChartsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val binding = ChartsViewBinding.inflate(LayoutInflater.from(context), this)

    /** Charts [history], an hour a point (x is the hour's index, its time the label a selection shows). */
    fun show(history: List<DeviceHourlyHistory>) {
        val timestamps = history.map { it.timestamp.format(DateTimeFormatter.ofPattern("HH:mm")) }
        fun line(value: (DeviceHourlyHistory) -> Number?) = LineChartData(
            timestamps, history.mapIndexedNotNull { i, hour -> value(hour)?.let { Entry(i.toFloat(), it.toFloat()) } }
        )
        val humidity = line { it.humidity }
        with(binding.lineChart) {
            clearSelectedData()
            chart.data = LineData(LineDataSet(humidity.entries, context.getString(R.string.history_humidity)))
            chart.setOnChartValueSelectedListener(DispatchCallback(0, humidity, this@ChartsView))
            chart.marker = ChartTooltipView(
                context, timestamps, history.map { hour -> hour.humidity?.let { "$it%" } },
                line { it.temperature }, humidity, line { it.precipitationIntensity }
            )
        }
    }

    /** Highlights the hour at [x] on the chart without telling its listener again. */
    fun highlightAt(x: Float) = binding.lineChart.chart.highlightValue(x, 0, false)
}
