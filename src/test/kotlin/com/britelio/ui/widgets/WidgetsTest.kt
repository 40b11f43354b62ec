/*
 * Exercises the current-weather home-screen widgets end to end against the in-memory backend. Each
 * test binds a widget id to a provider on the shadow AppWidgetManager, then drives it by an update
 * broadcast or by running the update worker directly, and reads the drawn RemoteViews back from
 * the shadow. The tests cover three cases: widgets with a linked station, the station picker that
 * links one and schedules periodic work, and a signed-out user. WorkManager is set up before any
 * test body runs, so work a widget enqueues lands in the test WorkManager.
 */
package com.britelio.ui.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.core.UnitsProvider
import com.britelio.R
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.login.LoginActivity
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidget
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidgetDetailed
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidgetTile
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidgetWorkerUpdate
import com.britelio.ui.widgets.selectstation.SelectStationActivity
import devices.SignedIn
import devices.texts
import devices.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.WeatherPrefs

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val signedIn = SignedIn()
    private val app = signedIn.app
    private val manager = AppWidgetManager.getInstance(app)
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    init {
        // The synchronous executor runs released work on the calling thread, so a test can assert
        // on the widget right after the work is triggered. This runs after the property
        // initialisers above, because Kotlin runs initialisers and init blocks in declaration
        // order, so `app` is already set.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun stop() {
        // Koin's global context outlives a single test, so it is stopped here for the next test's
        // app to start it again.
        signedIn.backend.stop()
        stopKoin()
    }

    /** A widget of [provider] with [layout] on the home screen; its id. */
    private fun widget(provider: Class<*>, layout: Int, id: Int = 7): Int {
        val component = ComponentName(app, provider)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = component; initialLayout = layout })
        shadowOf(manager).bindAppWidgetId(id, component)
        return id
    }

    /**
     * The extra marks the broadcast as the app's own update request. The call then waits, for at
     * most five seconds, until the shadow holds a drawn view for the id.
     */
    private fun update(id: Int) = app.sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
            .putExtra("is_custom_appwidget_update", true)
    ).also { waitFor { shadowOf(manager).getViewFor(id) != null } }

    /**
     * Returns null when the widget's layout has no view [view], as with the tile. The `!!` fails
     * if the widget was never drawn.
     */
    private fun text(id: Int, view: Int) = shadowOf(manager).getViewFor(id)!!.findViewById<TextView>(view)?.text?.toString()

    /**
     * Clicks the view's pending intent and returns the next activity start recorded on the
     * application.
     */
    private fun tap(id: Int, view: Int): Intent {
        shadowOf(manager).getViewFor(id)!!.requireViewById<View>(view).performClick()
        return shadowOf(app).nextStartedActivity
    }

    /** Runs widget [id]'s update work for [station] once, as its schedule does. */
    private fun runUpdateWork(id: Int, station: String) = runBlocking {
        val work = TestListenableWorkerBuilder<CurrentWeatherWidgetWorkerUpdate>(app)
            .setInputData(workDataOf("widget_id" to id, "device_id" to station)).build()
        assertEquals(ListenableWorker.Result.success(), work.doWork())
    }

    @Test
    fun eachWidgetSizeShowsItsStationsCurrentWeatherInTheUsersUnitsAndOpensIt() {
        // An OWNED station is stored in the account's own stations, so the backend lists it with
        // relation OWNED.
        val station = signedIn.station("OWNED", "name" to "Quiet Red Fox", "address" to "Main Street 1")
        signedIn.backend.readings[station] = mapOf(
            "temperature" to 20.0, "humidity" to 50.0, "windSpeed" to 5.0, "windDirection" to 90.0, "pressure" to 1013.0, "precipitation" to 0.0
        )
        // `commit` writes synchronously, so the units are in place before any widget reads them.
        prefs.edit().putString(UnitsProvider.KEY_TEMPERATURE, UnitsProvider.FAHRENHEIT)
            .putString(UnitsProvider.KEY_WIND_SPEED, UnitsProvider.KILOMETERS_PER_HOUR)
            .putString(UnitsProvider.KEY_PRESSURE, UnitsProvider.INCHES_OF_MERCURY).commit()
        val current = widget(CurrentWeatherWidget::class.java, R.layout.widget_current_weather, 1)
        val detailed = widget(CurrentWeatherWidgetDetailed::class.java, R.layout.widget_current_weather_detailed, 2)
        val tile = widget(CurrentWeatherWidgetTile::class.java, R.layout.widget_current_weather_tile, 3)
        // Ids 1, 2 and 3 each get their own layout, and all three must show the same name,
        // temperature and feels-like values. For example, 20 °C becomes 68.0 °F.
        listOf(current, detailed, tile).forEach { id ->
            runUpdateWork(id, station)
            assertEquals("Quiet Red Fox", text(id, R.id.deviceName))
            assertEquals(listOf("68.0", "°F"), listOf(text(id, R.id.currentTemperature), text(id, R.id.skyDescription)))
            // apparent temperature 16.3 °C, from 20 °C, 50 % and 5 m/s
            assertEquals("61.4", text(id, R.id.FeelsLike_text))
        }
        // Only the standard size shows humidity and wind. 5 m/s × 3.6 gives 18.0 km/h, and a 90°
        // direction reads as E.
        assertEquals(listOf("50", "18.0", "km/h E"), listOf(R.id.Humidity_text, R.id.WindSpeed_text, R.id.WindSpeed_Units).map { text(current, it) })
        // dew point 9.3 °C
        assertEquals(listOf("29.91", "inHg", "48.7"), listOf(R.id.pressure_text, R.id.pressure_units, R.id.dewPoint_text).map { text(detailed, it) })
        // The tile layout has no humidity view at all, so `text` returns null rather than an empty
        // string.
        assertNull(text(tile, R.id.Humidity_text))

        val opened = tap(current, R.id.container)
        assertEquals(DeviceDetailsActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theStationPickerListsTheStationsAndAPickUpdatesTheWidgetAndSchedulesItsWork() {
        // The widget is bound before any station is picked for it, so its first update has no
        // linked station.
        val id = widget(CurrentWeatherWidget::class.java, R.layout.widget_current_weather)
        signedIn.station("OWNED", "name" to "Quiet Red Fox")
        val followed = signedIn.station("FOLLOWED", "name" to "Bright Blue Owl")
        update(id)
        assertEquals(app.getString(R.string.widget_no_linked_devices_description), text(id, R.id.infoMessage))
        // The info button's pending intent opens the station picker.
        val opened = tap(id, R.id.infoMessageButton)
        assertEquals(SelectStationActivity::class.java.name, opened.component!!.className)

        val picker = Robolectric.buildActivity(SelectStationActivity::class.java, opened).setup().get()
        val list = picker.requireViewById<RecyclerView>(R.id.devices)
        // Waits for both rows to be laid out. The backend lists owned ids before followed ones,
        // but the screen's order is not asserted, hence the set below.
        waitFor { list.childCount == 2 }
        assertEquals(setOf("Quiet Red Fox", "Bright Blue Owl"), (0 until 2).map { texts(list.getChildAt(it)).first() }.toSet())
        (0 until 2).map { list.getChildAt(it) }.first { "Bright Blue Owl" in texts(it) }.performClick()

        // A pick is stored as the station id under "widget_id_<widget id>", the same key the
        // signed-out test fills by hand.
        assertEquals(followed, prefs.getString("widget_id_$id", null))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        waitFor { shadowOf(manager).getViewFor(id)!!.requireViewById<View>(R.id.infoLayout).visibility == View.GONE }
        // Each widget has its own unique work, named after its id. The work stays ENQUEUED until
        // its constraints are met.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CURRENT_WEATHER_UPDATE_WORK_$id").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // Marking the constraints as met makes the test driver release the work, which runs at
        // once on the synchronous executor.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.single().id)
        // the followed station has no weather yet; the next run has some
        waitFor { text(id, R.id.noCurrentWeatherTitle) == app.getString(R.string.waiting_for_first_weather_other) }
        // Only temperature and humidity are given. The backend requires both and treats missing
        // wind, rain and sun as zero.
        signedIn.backend.readings[followed] = mapOf("temperature" to 12.5, "humidity" to 80.0)
        runUpdateWork(id, followed)
        // No unit preference is set in this test, and the value shows as the backend sent it.
        assertEquals("12.5", text(id, R.id.currentTemperature))
        // the weather hidden while the station had none shows again
        assertEquals(View.VISIBLE, shadowOf(manager).getViewFor(id)!!.requireViewById<View>(R.id.currentWeatherLayout).visibility)
    }

    @Test
    fun signedOutTheWidgetAsksToLogIn() {
        // The widget gets a linked station directly through its preference key, so the only
        // missing piece is the sign-in.
        val id = widget(CurrentWeatherWidget::class.java, R.layout.widget_current_weather)
        prefs.edit().putString("widget_id_$id", "station").commit()
        // Clearing the saved token leaves the app signed out while the backend still knows the
        // account.
        GlobalContext.get().get<WeatherPrefs>().clearAuthToken()
        update(id)
        assertEquals(app.getString(R.string.widget_logged_out_title), text(id, R.id.infoTitle))
        assertEquals(LoginActivity::class.java.name, tap(id, R.id.infoMessageButton).component!!.className)
        // A signed-out widget schedules no update work.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("CURRENT_WEATHER_UPDATE_WORK_$id").get().isEmpty())
    }
}
