package app.ui

import app.history.HistoryDateCallback
import com.britelio.ui.components.DateNavigator

class DateChangeListener(
    private val callback: HistoryDateCallback, private val dateNavigator: DateNavigator
) : N2.i() {

    /**
     * position is ignored. The date comes from dateNavigator and is set on the view model before
     * load(false) runs.
     */
    override fun c(position: Int) {
        val date = dateNavigator.date
        with(callback.activity.viewModel) {
            this.date = date
            dateChanged.set(date)
            load(false)
        }
    }
}
