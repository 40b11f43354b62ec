// Stand-in for MPAndroidChart's marker view (the chart library is not served): a layout inflated
// into a relative layout, shown at a selected value by the real library.
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
    }
}
