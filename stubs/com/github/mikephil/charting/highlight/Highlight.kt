// Stand-in for MPAndroidChart's highlight (the chart library is not served): the selected x, y and data set.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
