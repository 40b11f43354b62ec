/*
 * Refreshes one widget as background work. It reads the widget and station ids from the input
 * data, looks up the widget's type to pick its layout, fetches the station and fills the views. A
 * missing station id or an unresolved type ends the work as failed. A refused session shows the
 * sign-in prompt, and any other error asks WorkManager to retry later.
 */
package com.britelio.ui.widgets.currentweather

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.WidgetTypeResolver
import app.util.WidgetUpdater
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.UnauthorizedFailure
import domain.DeviceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A widget's 15-minute work (see scheduleWidgetUpdate): fills the widget with its station's current
 * weather; a refused session shows the sign-in prompt, other failures retry later.
 */
class CurrentWeatherWidgetWorkerUpdate(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
    private val deviceRepository: DeviceRepository by inject()
    private val widgetTypeResolver: WidgetTypeResolver by inject()

    override suspend fun doWork(): Result {
        // When the key is absent this becomes INVALID_APPWIDGET_ID and is not checked here; the
        // type lookup below decides whether the work goes on.
        val widgetId = inputData.getInt("widget_id", AppWidgetManager.INVALID_APPWIDGET_ID)
        val deviceId = inputData.getString("device_id") ?: return Result.failure()
        val manager = AppWidgetManager.getInstance(applicationContext)
        val type = widgetTypeResolver.getWidgetType(manager, widgetId) ?: return Result.failure()
        // This uses the same layout choice as the widget provider, so the refreshed views match
        // the kind of widget placed.
        val views = RemoteViews(applicationContext.packageName, CurrentWeatherWidget.layoutOf(type))
        val response = deviceRepository.getUserDevice(deviceId)
        when {
            // Any response that is not ApiSuccess is cast to ApiError.
            response is ApiSuccess -> WidgetUpdater.updateDeviceWidget(views, applicationContext, manager, widgetId, response.data, type)
            (response as ApiError).error is UnauthorizedFailure -> WidgetUpdater.showLoginPrompt(views, applicationContext, manager, widgetId)
            else -> return Result.retry()
        }
        // Success is also returned after the sign-in prompt, so a refused session does not trigger
        // retries.
        return Result.success()
    }
}
