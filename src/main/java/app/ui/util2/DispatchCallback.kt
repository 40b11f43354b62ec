/*
 * Mirrors a chart's selected point onto a ChartsView as its timestamp and percentage, and clears
 * the display when nothing valid is picked.
 */
package app.ui.util2

import com.britelio.ui.common.LineChartData
import com.britelio.ui.components.ChartsView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// Shared callback; [kind] selects which of the roles below this instance plays.
class DispatchCallback(
    val kind: Int = 0,
    var target: Any? = null,
    var extra: Any? = null
) : OnChartValueSelectedListener {
    /**
     * The casts throw unless extra holds a ChartsView and target holds a LineChartData.
     */
    override fun onValueSelected(entry: Entry?, h: Highlight?) {
        val chartsView = extra as ChartsView
        val chartData = target as LineChartData
        if (entry == null || entry.y.isNaN()) {
            chartsView.binding.lineChart.clearSelectedData()
            return
        }
        val x = entry.x
        // Entry x is truncated to an index into timestamps, so an x of 3.7 reads timestamps[3].
        val date = chartData.timestamps[x.toInt()]
        // This truncates toward zero, so a y of 42.9 shows "42%".
        val value = "${(entry.y).toInt()}%"
        chartsView.binding.lineChart.showSelectedData(date, value, "")
        chartsView.highlightAt(x)
    }

    override fun onNothingSelected() = onValueSelected(null, null)
}
