package app.ui

import android.content.Context
import android.widget.TextView
import chart.BaseMarkerView
import com.britelio.R
import com.britelio.ui.common.LineChartData

class ChartTooltipView(
    context: Context,
    val timestamps: List<String>,
    val values: List<String?>,
    val temperatureData: LineChartData,
    val humidityData: LineChartData,
    val rainData: LineChartData,
) : BaseMarkerView(context) {
    /**
     * These lookups run during construction, so the layout must contain all eight ids. A missing
     * id fails the non-null assignment.
     */
    val titleView: TextView = findViewById(R.id.title)
    val subtitleView: TextView = findViewById(R.id.subtitle)
    val startLabel: TextView = findViewById(R.id.startLabel)
    val endLabel: TextView = findViewById(R.id.endLabel)
    val topLabel: TextView = findViewById(R.id.topLabel)
    val bottomLabel: TextView = findViewById(R.id.bottomLabel)
    val leftLabel: TextView = findViewById(R.id.leftLabel)
    val rightLabel: TextView = findViewById(R.id.rightLabel)
}
