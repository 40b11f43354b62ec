// Stand-in for MPAndroidChart's chart entry (the chart library is not served): a point at x, y.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)
