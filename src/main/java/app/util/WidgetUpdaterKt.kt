/*
 * Provides a themed import button and keeps the three current-weather widget providers fresh. One
 * path broadcasts an update request to every placed instance of those providers. The other
 * enqueues a periodic WorkManager job per widget. rescheduleSavedWidgets reads widget ids and
 * their device ids from default shared preferences and passes each pair to scheduleWidgetUpdate.
 */
package app.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import timber.log.Timber
import android.preference.PreferenceManager
import app.core.WidgetTypeResolver
import com.britelio.R
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidget
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidgetDetailed
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidgetTile
import com.britelio.ui.widgets.currentweather.CurrentWeatherWidgetWorkerUpdate
import java.util.concurrent.TimeUnit

@Composable
fun ActionButton(onClickListener: () -> Unit) {
    Button(
        onClick = { onClickListener() },
        colors =
            ButtonDefaults
                .buttonColors(containerColor = colorResource(id = R.color.gray15)),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    ) {
        // The label color follows LocalTheme: white on the dark theme and gray900 on the light
        // one. The button itself has a gray15 container and no elevation.
        TextWithPadding(
            text = stringResource(R.string.label_action_import_station),
            colorResId = when (LocalTheme.current) {
                Theme.DARK -> R.color.white
                Theme.LIGHT -> R.color.gray900
            }
        )
    }
}

fun updateAllWidgets(
    context: Context,
    widgetHelper: WidgetTypeResolver
) {
    // Ids are gathered separately for each provider class, since getAppWidgetIds returns only the
    // instances bound to the given component.
    val widgetIds = AppWidgetManager
        .getInstance(context)
        .getAppWidgetIds(
            ComponentName(
                context,
                CurrentWeatherWidget::class.java
            )
        ).toList()
    val widget1x1IDs = AppWidgetManager
        .getInstance(context)
        .getAppWidgetIds(
            ComponentName(
                context,
                CurrentWeatherWidgetTile::class.java
            )
        ).toList()
    val widget4x1IDs = AppWidgetManager
        .getInstance(context)
        .getAppWidgetIds(
            ComponentName(
                context,
                CurrentWeatherWidgetDetailed::class.java
            )
        ).toList()
    // The lists are concatenated in provider order without removing duplicates.
    val appWidgetIds = (widgetIds + widget1x1IDs + widget4x1IDs).toTypedArray()

    appWidgetIds.forEach {
        // The type is resolved for each id and sent as a Parcelable extra; the cast throws
        // ClassCastException if the resolved type is not Parcelable.
        val type = widgetHelper.getWidgetType(AppWidgetManager.getInstance(context), it)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
        // These flags let a receiver tell this custom update apart from a system-driven
        // ACTION_APPWIDGET_UPDATE.
        intent.putExtra("is_custom_appwidget_update", true)
        intent.putExtra("widget_should_select_station", true)
        intent.putExtra("widget_type", type as Parcelable)
        // The intent names no component, so it reaches whichever registered receivers match the
        // action.
        context.sendBroadcast(intent)
    }
}

fun scheduleWidgetUpdate(
    context: Context,
    widgetId: Int,
    deviceId: String
) {
    Timber.d("Updating Work Manager for widget [$widgetId].")
    val inputData = workDataOf("widget_id" to widgetId, "device_id" to deviceId)
    // The job repeats every 15 minutes and runs only when the constraints allow. Because the work
    // name is unique per widget and uses CANCEL_AND_REENQUEUE, scheduling widget 42 again replaces
    // its earlier job instead of adding a second one.
    val periodicWork =
        PeriodicWorkRequestBuilder<CurrentWeatherWidgetWorkerUpdate>(15, TimeUnit.MINUTES)
            .setConstraints(networkRequiredConstraints())
            .setInputData(inputData)
            .build()

    // Schedule/update the job
    WorkManager
        .getInstance(context)
        .enqueueUniquePeriodicWork(
            "CURRENT_WEATHER_UPDATE_WORK_$widgetId",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            periodicWork
        )
}

fun rescheduleSavedWidgets(context: Context) {
    val prefs =
        context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context),
            Context.MODE_PRIVATE
        )

    // Each stored id is a string; it.toInt() throws NumberFormatException on a non-numeric entry.
    prefs.getStringSet("current_weather_widget_ids", emptySet())?.forEach {
        // For id "42" the device id is read from the key "widget_id_42".
        prefs
            .getString(
                getWidgetIdKey(it.toInt()),
                ""
            )?.apply {
                // The empty-string default marks a widget with no saved device, and no work is
                // scheduled for it.
                if (this.isNotEmpty()) {
                    scheduleWidgetUpdate(
                        context,
                        it.toInt(),
                        this
                    )
                }
            }
    }
}
