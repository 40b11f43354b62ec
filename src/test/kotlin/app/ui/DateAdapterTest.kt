/*
 * Binds every item of DateAdapter over a four-day range, from two days before today to tomorrow,
 * and reads each label. The days next to today get words, and the others are formatted with
 * UIHelper.dateFormatter.
 */
package app.ui

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.common.DateRange
import app.common.UIHelper
import com.britelio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DateAdapterTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theDaysAroundTodayAreNamedAndTheOthersDated() {
        // The themed wrapper lets the item layout resolve the app theme's attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
        val today = LocalDate.now()
        val adapter = DateAdapter(context, DateRange(today.minusDays(2), today.plusDays(1))) {}
        val labels = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(FrameLayout(context), 0)
            adapter.bindViewHolder(holder, position)
            holder.binding.textView.text.toString()
        }
        assertEquals(listOf(today.minusDays(2).format(UIHelper.dateFormatter), "Yesterday", "Today", "Tomorrow"), labels)
    }
}
