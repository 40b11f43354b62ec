// Stand-in for MPAndroidChart's line chart data (the chart library is not served): its data sets.
package com.github.mikephil.charting.data

open class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()

    fun getDataSetByIndex(index: Int): LineDataSet? = dataSets.getOrNull(index)
}
