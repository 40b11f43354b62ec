/*
 * Opens a station's history from its details screen and checks its humidity chart against readings
 * logged on the backend. Two readings for today and one for yesterday let the test check the first
 * day, paging back a day, and the value shown for a selected point. A reading logged afterwards
 * for yesterday appears only after a pull-down refresh, and the spinner must stay on until the new
 * data has loaded. The details screen must also lay out its forecast and rewards sections with
 * real height.
 */
package com.britelio.ui.devicehistory

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.pullDown
import com.britelio.R
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import devices.SignedIn
import devices.texts
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun historyFromTheDetailsPagesThroughDaysAndItsChartShowsTheSelectedHumidityBesideTheDetailsSectionsAndAPullReloadsTheDay() {
        val owl = signedIn.station("OWNED", "name" to "Owl")
        // The readings below are placed on today and yesterday so that the default page and the
        // previous page each show their own.
        val today = LocalDate.now()
        signedIn.backend.logReading(owl, "${today}T09:00:00Z", "humidity" to 64)
        signedIn.backend.logReading(owl, "${today}T10:00:00Z", "humidity" to 58)
        signedIn.backend.logReading(owl, "${today.minusDays(1)}T09:00:00Z", "humidity" to 80)
        val details = Robolectric.buildActivity(
            DeviceDetailsActivity::class.java, Intent(signedIn.app, DeviceDetailsActivity::class.java).putExtra("device_id", owl)
        ).setup().get()
        waitFor { "Owl" in texts(details.window.decorView) }
        // A height above zero shows each section was laid out with content, not only added to the
        // layout.
        assertTrue(details.requireViewById<View>(R.id.forecastFragment).height > 0)
        assertTrue(details.requireViewById<View>(R.id.rewardsFragment).height > 0)
        details.requireViewById<Button>(R.id.historyButton).performClick()
        val history = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val lineChart = history.charts.binding.lineChart
        // The y values of the chart's first data set, or null while the chart has no data yet.
        fun values() = lineChart.chart.data?.getDataSetByIndex(0)?.values?.map { it.y }
        // The two readings for today appear in time order, 64 then 58.
        waitFor { values() == listOf(64f, 58f) }
        assertTrue(history.requireViewById<View>(R.id.scrollView).height > 0)
        assertEquals(listOf("Today"), texts(history.dateNavigator))

        // Selects x 1 in data set 0, the second point, which is the 10:00 reading of 58 percent.
        lineChart.chart.highlightValue(1f, 0)
        assertEquals("10:00", lineChart.requireViewById<TextView>(R.id.selectedTime).text.toString())
        assertEquals("58%", lineChart.requireViewById<TextView>(R.id.selectedValue).text.toString())

        // Moving the pager back one page makes the date yesterday, whose only reading is 80.
        history.dateNavigator.pager.currentItem -= 1
        waitFor { values() == listOf(80f) }
        assertEquals(today.minusDays(1), history.viewModel.date)
        assertTrue("Yesterday" in texts(history.dateNavigator))

        // pulled down, the day is fetched again; the spinner shows until it has loaded
        signedIn.backend.logReading(owl, "${today.minusDays(1)}T10:00:00Z", "humidity" to 70)
        val refresh = history.requireViewById<View>(R.id.historyCharts).requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        pullDown(refresh)
        // The pull must start the spinner at once, before the reload completes.
        assertTrue(refresh.isRefreshing)
        // Waits until both the new value has arrived and the spinner has stopped.
        waitFor { values() == listOf(80f, 70f) && !refresh.isRefreshing }
    }
}
