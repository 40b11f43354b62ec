/*
 * Chart marker view inflated from chart_tooltip. It keeps the timestamp and value lists plus three
 * LineChartData series, and binds eight labels from that layout when it is constructed.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.britelio.R
import com.britelio.ui.common.LineChartData

class ChartTooltipView(
    context: Context,
    val timestamps: List<String>,
    val values: List<String?>,
    val temperatureData: LineChartData,
    val humidityData: LineChartData,
    val rainData: LineChartData,
) : MarkerView(context, R.layout.chart_tooltip) {
    /**
     * requireViewById throws IllegalArgumentException if an id is missing from the layout, so
     * construction fails instead of leaving a null field.
     */
    val titleView: TextView = requireViewById(R.id.title)
    val subtitleView: TextView = requireViewById(R.id.subtitle)
    val startLabel: TextView = requireViewById(R.id.startLabel)
    val endLabel: TextView = requireViewById(R.id.endLabel)
    val topLabel: TextView = requireViewById(R.id.topLabel)
    val bottomLabel: TextView = requireViewById(R.id.bottomLabel)
    val leftLabel: TextView = requireViewById(R.id.leftLabel)
    val rightLabel: TextView = requireViewById(R.id.rightLabel)
}
