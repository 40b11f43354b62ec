package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.britelio.R
import com.github.mikephil.charting.charts.LineChart

/** A line chart under the time and value selected on it. */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_line_chart, this)
    }

    val chart: LineChart = requireViewById(R.id.chart)
    private val selectedTime: TextView = requireViewById(R.id.selectedTime)
    private val selectedValue: TextView = requireViewById(R.id.selectedValue)

    /** Shows the selected [time] and its [value], followed by [secondValue] when there is one. */
    fun showSelectedData(time: String, value: String, secondValue: String) {
        selectedTime.text = time
        selectedValue.text = "$value $secondValue".trim()
    }

    fun clearSelectedData() {
        selectedTime.text = null
        selectedValue.text = null
    }
}
