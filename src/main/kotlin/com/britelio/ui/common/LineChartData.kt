package com.britelio.ui.common

import com.github.mikephil.charting.data.Entry

/** A line chart's points ([entries], x being an index into [timestamps]) and the time of each x. */
class LineChartData(
    val timestamps: List<String>,
    val entries: List<Entry>
)
