package app.history

import app.listeners.DateClickListener
import com.britelio.ui.devicehistory.HistoryActivity
import java.time.LocalDate

/** The history screen's day pager callback: a tapped day's page is shown. */
class HistoryDateCallback(val activity: HistoryActivity) : DateClickListener {
    override fun onDateClick(date: LocalDate) = activity.dateNavigator.select(date)
}
