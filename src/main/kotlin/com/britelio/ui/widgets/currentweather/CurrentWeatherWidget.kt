package com.britelio.ui.widgets.currentweather

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.work.WorkManager
import app.core.WidgetTypeResolver
import app.util.WidgetUpdater
import app.util.getWidgetIdKey
import app.util.scheduleWidgetUpdate
import app.widget.WidgetType
import com.britelio.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import weather.WeatherPrefs

/**
 * The current-weather widget: signed out it asks the user to sign in, without a station to pick
 * one, else it shows its station's current weather, which its 15-minute work fills in. The
 * detailed and tile widgets are this one with their own layouts.
 */
open class CurrentWeatherWidget : AppWidgetProvider(), KoinComponent {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val prefs = get<WeatherPrefs>()
        appWidgetIds.forEach { id ->
            val views = RemoteViews(context.packageName, layoutOf(get<WidgetTypeResolver>().getWidgetType(appWidgetManager, id)))
            val deviceId = prefs.defaultPrefs.getString(getWidgetIdKey(id), "").orEmpty()
            when {
                prefs.getAuthToken().isLeft() -> WidgetUpdater.showLoginPrompt(views, context, appWidgetManager, id)
                deviceId.isEmpty() -> WidgetUpdater.showSelectStationPrompt(views, context, appWidgetManager, id)
                else -> {
                    WidgetUpdater.showLogo(views, appWidgetManager, id)
                    scheduleWidgetUpdate(context, id, deviceId)
                }
            }
        }
    }

    /** The app's own updates (after sign-in, after a pick) reach all three widget kinds: each updates its own widgets. */
    override fun onReceive(context: Context, intent: Intent) {
        if (!intent.getBooleanExtra("is_custom_appwidget_update", false)) return super.onReceive(context, intent)
        val manager = AppWidgetManager.getInstance(context)
        val own = manager.getAppWidgetIds(ComponentName(context, javaClass)).toSet()
        val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            ?: intArrayOf(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
        onUpdate(context, manager, ids.filter { it in own }.toIntArray())
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val prefs = get<WeatherPrefs>().defaultPrefs
        appWidgetIds.forEach { id ->
            WorkManager.getInstance(context).cancelUniqueWork("CURRENT_WEATHER_UPDATE_WORK_$id")
            val ids = prefs.getStringSet("current_weather_widget_ids", emptySet()).orEmpty() - id.toString()
            prefs.edit().remove(getWidgetIdKey(id)).putStringSet("current_weather_widget_ids", ids).apply()
        }
    }

    companion object {
        fun layoutOf(type: WidgetType?) = when (type) {
            WidgetType.CURRENT_WEATHER_DETAILED -> R.layout.widget_current_weather_detailed
            WidgetType.CURRENT_WEATHER_TILE -> R.layout.widget_current_weather_tile
            else -> R.layout.widget_current_weather
        }
    }
}
