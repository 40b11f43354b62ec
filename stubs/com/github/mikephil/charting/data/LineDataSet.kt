// Stand-in for MPAndroidChart's line data set (the chart library is not served): its entries and label.
package com.github.mikephil.charting.data

open class LineDataSet(val values: List<Entry>, val label: String)
