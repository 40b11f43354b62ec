package app.listeners

import java.time.LocalDate

/** Told of a day tapped in a day pager. */
fun interface DateClickListener {
    fun onDateClick(date: LocalDate)
}
