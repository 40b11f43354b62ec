package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.common.DateRange
import app.listeners.DateClickListener
import app.ui.DateAdapter
import java.time.LocalDate

/** A pager of days, each page labelled with its day; [date] is the day of the page shown. */
class DateNavigator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val pager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private lateinit var dates: DateRange
    private lateinit var adapter: DateAdapter

    val date: LocalDate get() = adapter.getDate(pager.currentItem)

    /** Pages through [dates], telling [listener] of a tapped day. */
    fun setDates(dates: DateRange, listener: DateClickListener) {
        this.dates = dates
        adapter = DateAdapter(context, dates, listener)
        pager.adapter = adapter
    }

    /** Shows the page of [date]. */
    fun select(date: LocalDate) = pager.setCurrentItem(dates.indexOf(date), false)
}
