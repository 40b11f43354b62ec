// Stand-in for MPAndroidChart's line chart (the chart library is not served): a view group that
// holds its data, marker and value-selection listener, and draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    var data: LineData? = null
    var marker: MarkerView? = null
    private var listener: OnChartValueSelectedListener? = null

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) {
        listener = l
    }

    /** Selects the entry at [x] of data set [dataSetIndex] (a tap on it), telling the listener if [callListener]. */
    @JvmOverloads
    fun highlightValue(x: Float, dataSetIndex: Int, callListener: Boolean = true) {
        val entry = data?.getDataSetByIndex(dataSetIndex)?.values?.firstOrNull { it.x == x }
        if (!callListener) return
        if (entry == null) listener?.onNothingSelected() else listener?.onValueSelected(entry, Highlight(x, entry.y, dataSetIndex))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
