/*
 * Inflates view_charts into the given parent and looks up its line chart, failing at once if the
 * id is missing.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.britelio.R
import com.britelio.ui.components.LineChartView

/** View binding of view_charts: its root and the line chart. */
class ChartsViewBinding(val root: View, val lineChart: LineChartView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ChartsViewBinding {
            // With attachToRoot true, inflate returns the parent itself, so root is the parent and
            // the chart is searched for inside it.
            val root = inflater.inflate(R.layout.view_charts, parent, true)
            return ChartsViewBinding(root, root.requireViewById(R.id.lineChart))
        }
    }
}
