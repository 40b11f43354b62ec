/*
 * When a ViewPager2 page is selected, takes the date shown by the DateNavigator rather than the
 * page position. It stores that date in the host activity's view model, publishes it, then
 * reloads.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.history.HistoryDateCallback
import com.britelio.ui.components.DateNavigator

class DateChangeListener(
    private val callback: HistoryDateCallback, private val dateNavigator: DateNavigator
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val date = dateNavigator.date
        with(callback.activity.viewModel) {
            this.date = date
            dateChanged.value = date
            load(false)
        }
    }
}
