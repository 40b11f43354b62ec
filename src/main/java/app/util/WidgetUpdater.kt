/*
 * Draws an app widget's RemoteViews in one of three states and pushes the result with
 * AppWidgetManager.updateAppWidget: a station's weather, a logo, or a prompt that asks the user to
 * log in or pick a station. Each state hides two of the three top-level layers (deviceLogo,
 * infoLayout, deviceWeather) and shows the third, so the methods can follow one another on the
 * same views in any order. updateDeviceWidget fills in the name, badges, last activity, active
 * state and, when weather data exists, a set of readings that grows with the WidgetType. Every
 * click target is a PendingIntent whose request code is the widget id.
 */
package app.util

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import app.core.BuildInfo
import app.core.TimeFormat
import app.core.UnitsProvider
import app.core.WeatherFormat
import app.widget.WidgetType
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.login.LoginActivity
import com.britelio.ui.widgets.selectstation.SelectStationActivity
import ui.wallet.DeviceOwnership
import java.time.ZonedDateTime

object WidgetUpdater {

    /**
     * Writes every field on the shared views first and makes a single updateAppWidget call at the
     * end, so an early return or a throw leaves the widget as it was.
     */
    fun updateDeviceWidget(
        views: RemoteViews,
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        device: UIDevice,
        widgetType: WidgetType
    ) {
        // An empty device returns before any view is touched, so the widget keeps whatever it
        // showed last.
        if (device.isEmpty()) return

        // Without a real widget id there is nothing to update, and the id is also used below as
        // the PendingIntent request code.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return
        }

        // Switches to the weather layer by hiding the logo and info prompt, which showLogo or a
        // prompt method may have left visible.
        views.setViewVisibility(R.id.deviceLogo, View.GONE)
        views.setViewVisibility(R.id.infoLayout, View.GONE)
        views.setViewVisibility(R.id.deviceWeather, View.VISIBLE)

        // On click, open the corresponding device on the app
        val intent = Intent(context, DeviceDetailsActivity::class.java)
            .putExtra("device", device)
        // addNextIntentWithParentStack adds the detail activity's parent activities from the
        // manifest, so going back from the opened details lands in the app instead of leaving it.
        val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            // From Android 12 (S) on, a PendingIntent must declare whether it is mutable. Older
            // versions accept the flag alone. FLAG_CANCEL_CURRENT drops any earlier intent for
            // this widget id, so the device extra is always the current one.
            if (BuildInfo.sdkVersion >= Build.VERSION_CODES.S) getPendingIntent(
                appWidgetId,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            else getPendingIntent(appWidgetId, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        views.setOnClickPendingIntent(R.id.container, resultPendingIntent)

        views.setTextViewText(R.id.deviceName, device.getDefaultOrFriendlyName())
        views.setTextViewText(R.id.deviceId, device.address)
        val deviceBadge = when (device.getRelation()) {
            DeviceOwnership.FOLLOWED -> R.drawable.icon_followed
            DeviceOwnership.CLAIMED -> R.drawable.icon_claimed
            DeviceOwnership.OWNED -> R.drawable.icon_owned
            // A device with no relation aborts the whole update with an exception, before
            // updateAppWidget is reached.
            null -> throw IllegalStateException("Oops! No device relation here.")
        }
        views.setImageViewResource(R.id.deviceBadge, deviceBadge)

        // Only one network badge is chosen, with helium checked before wifi and wifi before
        // cellular. If none match, the badge image is left as it was.
        if (device.isHelium()) {
            views.setImageViewResource(R.id.deviceTypeBadge, R.drawable.icon_helium_square)
        } else if (device.isWifi()) {
            views.setImageViewResource(R.id.deviceTypeBadge, R.drawable.ic_network_wifi)
        } else if (device.isCellular()) {
            views.setImageViewResource(R.id.deviceTypeBadge, R.drawable.ic_network_cells)
        }

        views.setTextViewText(R.id.DeviceActivation, device.bundleTitle)

        // A null last-activity time makes lastActiveText null.
        val lastActiveText = device.lastWeatherStationActivity?.let {
            // Shows a time of day when the last activity is on today's day of the year in its own
            // zone, or whenever the device is online. Otherwise it shows a date.
            if (it.dayOfYear == ZonedDateTime.now(it.zone).dayOfYear || device.isOnline()) {
                TimeFormat.getFormattedTime(it, context)
            } else {
                TimeFormat.getFormattedDate(it, 3)
            }
        }

        views.setTextViewText(R.id.lastActive, lastActiveText)

        // isActive is compared with true and false because it is nullable. A null leaves the
        // indicator's colour filter and background as set by an earlier update.
        if (device.isActive() == true) {
            views.setInt(
                R.id.DeviceActive, "setColorFilter",
                context.getColor(R.color.activeColorFilter)
            )
            views.setInt(
                R.id.DeviceActiveLayout, "setBackgroundResource",
                R.drawable.background_item_active_filter
            )
        } else if (device.isActive() == false) {
            views.setInt(
                R.id.DeviceActive, "setColorFilter",
                context.getColor(R.color.colorStateInactive)
            )
            views.setInt(
                R.id.DeviceActiveLayout, "setBackgroundResource",
                R.drawable.background_item_inactive_filter
            )
        }

        // Weather counts as present only when it is non-null and not empty. Otherwise the else
        // branch shows the waiting-for-data message.
        if (device.currentWeather != null && !device.currentWeather!!.isEmpty()) {
            views.setViewVisibility(R.id.noCurrentWeather, View.GONE)
            views.setViewVisibility(R.id.currentWeatherLayout, View.VISIBLE)
            // Both branches set visibility, background and padding, so switching between data and
            // no-data states never leaves the other state's frame.
            views.setInt(R.id.container, "setBackgroundResource", R.drawable.background_widget)
            views.setViewPadding(R.id.container, 0, 0, 0, 0)

            // Current weather icon
            val currentWeatherIcon: Int? = when (device.currentWeather?.icon) {
                "clear-day" -> R.drawable.ic_clear_day
                "clear-night" -> R.drawable.ic_clear_night
                "dust-day" -> R.drawable.ic_dust_day
                "dust-night" -> R.drawable.ic_dust_night
                "dust-wind" -> R.drawable.ic_dust_wind
                "drizzle" -> R.drawable.ic_drizzle
                "cloudy" -> R.drawable.ic_cloudy
                "extreme-day" -> R.drawable.ic_extreme_day
                "extreme-day-drizzle" -> R.drawable.ic_extreme_day_drizzle
                "extreme-day-rain" -> R.drawable.ic_extreme_day_rain
                "extreme-day-sleet" -> R.drawable.ic_extreme_day_sleet
                "extreme-day-snow" -> R.drawable.ic_extreme_day_snow
                "extreme-day-light-snow" -> R.drawable.ic_extreme_day_light_snow
                "extreme-night" -> R.drawable.ic_extreme_night
                "extreme-night-drizzle" -> R.drawable.ic_extreme_night_drizzle
                "extreme-night-rain" -> R.drawable.ic_extreme_night_rain
                "extreme-night-sleet" -> R.drawable.ic_extreme_night_sleet
                "extreme-night-snow" -> R.drawable.ic_extreme_night_snow
                "extreme-night-light-snow" -> R.drawable.ic_extreme_night_light_snow
                "extreme-rain" -> R.drawable.ic_extreme_rain
                "extreme-snow" -> R.drawable.ic_extreme_snow
                "fog" -> R.drawable.ic_fog
                "haze-day" -> R.drawable.ic_haze_day
                "haze-night" -> R.drawable.ic_haze_night
                "overcast" -> R.drawable.ic_overcast
                "overcast-day" -> R.drawable.ic_overcast_day
                "overcast-rain" -> R.drawable.ic_overcast_rain
                "overcast-night" -> R.drawable.ic_overcast_night
                "overcast-drizzle" -> R.drawable.ic_overcast_drizzle
                "overcast-sleet" -> R.drawable.ic_overcast_sleet
                "overcast-light-snow" -> R.drawable.ic_overcast_light_snow
                "overcast-snow" -> R.drawable.ic_overcast_snow
                "partly-cloudy-day" -> R.drawable.ic_partly_cloudy_day
                "partly-cloudy-night" -> R.drawable.ic_partly_cloudy_night
                "partly-cloudy-day-drizzle" -> R.drawable.ic_partly_cloudy_day_drizzle
                "partly-cloudy-night-drizzle" -> R.drawable.ic_partly_cloudy_night_drizzle
                "partly-cloudy-night-snow" -> R.drawable.ic_partly_cloudy_night_snow
                "partly-cloudy-day-snow" -> R.drawable.ic_partly_cloudy_day_snow
                "thunderstorms-rain" -> R.drawable.ic_thunderstorms_rain
                "thunderstorms-overcast-rain" -> R.drawable.ic_thunderstorms_overcast_rain
                "thunderstorms-extreme-rain" -> R.drawable.ic_thunderstorms_extreme_rain
                "thunderstorms-light-rain" -> R.drawable.ic_thunderstorms_rain
                "rain" -> R.drawable.ic_rain
                "sleet" -> R.drawable.ic_sleet
                "snow" -> R.drawable.ic_snow
                "wind" -> R.drawable.ic_wind
                else -> null
            }

            // When the code is unknown the sky icon is not reset, so the previous icon stays
            // visible.
            if (currentWeatherIcon != null) {
                views.setImageViewResource(R.id.SkyIcon, currentWeatherIcon)
            }

            val temperature = WeatherFormat.getFormattedTemperature(
                context, device.currentWeather?.temperature,
                8
            )

            // Unit strings are read once and reused for several rows, so every temperature row
            // shares one unit.
            val tempUnit = UnitsProvider.getTemperatureUnit(context).unit
            views.setTextViewText(R.id.currentTemperature, temperature)
            // The skyDescription view shows the temperature unit beside the current temperature.
            views.setTextViewText(R.id.skyDescription, tempUnit)

            views.setTextViewText(
                R.id.FeelsLike_text,
                WeatherFormat.getFormattedTemperature(context, device.currentWeather?.feelsLike, 8)
            )
            views.setTextViewText(R.id.FeelsLike_Units, tempUnit)

            val speedUnit = UnitsProvider.getWindSpeedUnit(context).unit
            val wDirection = device.currentWeather?.windDirection
            val windDirection = WeatherFormat.getFormattedWindDirection(context, wDirection)
            // The direction drawable is built once and used for both the wind and the gust rows.
            val windBitmap = WeatherFormat.getWindDirectionDrawable(context, wDirection)

            // The CURRENT_WEATHER_TILE type stops after temperature and feels-like. Every other
            // type also gets humidity, wind, badge and precipitation.
            if (WidgetType.CURRENT_WEATHER_TILE != widgetType) {
                views.setTextViewText(
                    R.id.Humidity_text,
                    WeatherFormat.getFormattedHumidity(device.currentWeather?.humidity, false)
                )
                views.setTextViewText(R.id.Humidity_Units, "%")

                views.setTextViewText(
                    R.id.WindSpeed_text,
                    WeatherFormat.getFormattedWind(
                        context,
                        device.currentWeather?.windSpeed,
                        wDirection,
                        false
                    )
                )
                // The units text joins speed unit and direction with a space.
                views.setTextViewText(R.id.WindSpeed_Units, "$speedUnit $windDirection")

                // The image is set to null when there is no drawable, so a stale arrow from an
                // earlier update does not stay on the reused views.
                if (windBitmap != null) views.setImageViewBitmap(R.id.windDirection, windBitmap.toBitmap())
                else views.setImageViewBitmap(R.id.windDirection, null)

                // The ownership badge is set again here with the same mapping as above, so this
                // branch also throws when the relation is null.
                val icon = when (device.getRelation()) {
                    DeviceOwnership.FOLLOWED -> R.drawable.icon_followed
                    DeviceOwnership.CLAIMED -> R.drawable.icon_claimed
                    DeviceOwnership.OWNED -> R.drawable.icon_owned
                    null -> throw IllegalStateException("Oops! No device relation here.")
                }
                views.setImageViewResource(R.id.deviceBadge, icon)

                views.setTextViewText(
                    R.id.precipitation_text,
                    WeatherFormat.getFormattedPrecipitation(
                        context,
                        device.currentWeather?.precipitation,
                        4
                    )
                )

                // Precipitation here passes true to getPrecipitationUnit, while the accumulated
                // row below passes false, so the two rows can show different units.
                views.setTextViewText(
                    R.id.precipitation_units,
                    UnitsProvider.getPrecipitationUnit(context, true).unit
                )
            }

            // Only CURRENT_WEATHER_DETAILED adds gust, accumulation, pressure, dew point, solar
            // irradiance and UV on top of the rows above.
            if (widgetType == WidgetType.CURRENT_WEATHER_DETAILED) {
                views.setTextViewText(
                    R.id.WindGust_text,
                    WeatherFormat.getFormattedWind(
                        context, device.currentWeather?.windGust,
                        device.currentWeather?.windDirection, false
                    )
                )
                // Gust units reuse the wind direction text, since the gust is formatted with the
                // same windDirection.
                views.setTextViewText(R.id.WindGust_Units, "$speedUnit $windDirection")

                if (windBitmap != null) views.setImageViewBitmap(R.id.windGustDirection, windBitmap.toBitmap())
                else views.setImageViewBitmap(R.id.windGustDirection, null)

                views.setTextViewText(
                    R.id.Accum_text,
                    WeatherFormat.getFormattedPrecipitationAccumulated(
                        context,
                        device.currentWeather?.precipAccumulated,
                        false, false
                    )
                )
                views.setTextViewText(R.id.Accum_Units, UnitsProvider.getPrecipitationUnit(context, false).unit)

                views.setTextViewText(
                    R.id.pressure_text,
                    WeatherFormat.getFormattedPressure(
                        context,
                        device.currentWeather?.pressure, false
                    )
                )
                views.setTextViewText(R.id.pressure_units, UnitsProvider.getPressureUnit(context).unit)

                views.setTextViewText(
                    R.id.dewPoint_text,
                    WeatherFormat.getFormattedTemperature(
                        context,
                        device.currentWeather?.dewPoint, 8
                    )
                )
                views.setTextViewText(R.id.dewPoint_units, tempUnit)

                views.setTextViewText(
                    R.id.solarIrradiance_text,
                    WeatherFormat.getFormattedSolarRadiation(
                        context,
                        device.currentWeather?.solarIrradiance, false
                    )
                )
                // The solar irradiance unit comes from a string resource instead of UnitsProvider,
                // so it does not change with the user's unit settings.
                views.setTextViewText(
                    R.id.solarIrradiance_units, context.getString(R.string.watts_square_meter)
                )
                // UV gets no separate units view, only its formatted text.
                views.setTextViewText(
                    R.id.uvIndex_text,
                    WeatherFormat.getFormattedUV(context, device.currentWeather?.uvIndex, true)
                )
            }
        } else {
            views.setViewVisibility(R.id.currentWeatherLayout, View.GONE)
            views.setViewVisibility(R.id.noCurrentWeather, View.VISIBLE)
            // Devices the user does not own get the "_other" variant of the waiting message. Owned
            // devices get the plain one.
            if (!device.isOwned()) {
                views.setTextViewText(
                    R.id.noCurrentWeatherTitle,
                    context.getString(R.string.waiting_for_first_weather_other)
                )
            } else {
                views.setTextViewText(
                    R.id.noCurrentWeatherTitle,
                    context.getString(R.string.waiting_for_first_weather)
                )
            }
            // setViewPadding takes pixels, so the no-data frame gets a 2 px inset on every side,
            // which the data branch resets to 0.
            views.setViewPadding(
                R.id.container,
                2, 2, 2, 2
            )
            views.setInt(R.id.container, "setBackgroundResource", R.drawable.background_no_data)
        }
        // The only push in this method. All earlier changes reach the widget host only through
        // this call.
        manager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Shows only the logo layer. It sets no click intent and no text, so any previous click target
     * stays attached to the container.
     */
    fun showLogo(views: RemoteViews, manager: AppWidgetManager, appWidgetId: Int) {
        views.setViewVisibility(R.id.deviceWeather, View.GONE)
        views.setViewVisibility(R.id.infoLayout, View.GONE)
        views.setViewVisibility(R.id.deviceLogo, View.VISIBLE)
        manager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Login prompt widget
     */
    fun showLoginPrompt(
        views: RemoteViews,
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Hides the weather and logo layers before filling the info texts, then shows infoLayout
        // once the content is set.
        views.setViewVisibility(R.id.deviceWeather, View.GONE)
        views.setViewVisibility(R.id.deviceLogo, View.GONE)
        views.setTextViewText(
            R.id.infoTitle, context.getString(R.string.widget_logged_out_title)
        )
        views.setTextViewText(
            R.id.infoMessage,
            context.getString(R.string.widget_logged_out_description)
        )
        views.setTextViewText(R.id.infoMessageButton, context.getString(R.string.login))
        views.setViewVisibility(R.id.infoLayout, View.VISIBLE)

        val intent = Intent(context, LoginActivity::class.java)
        // FLAG_IMMUTABLE is used because the login intent carries no extras that a sender would
        // need to fill in. FLAG_UPDATE_CURRENT keeps the existing PendingIntent for this request
        // code and refreshes it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Both the whole container and the button open the same login screen, so a tap anywhere on
        // the widget works.
        views.setOnClickPendingIntent(R.id.container, pendingIntent)
        views.setOnClickPendingIntent(R.id.infoMessageButton, pendingIntent)
        manager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Select station prompt widget
     */
    fun showSelectStationPrompt(
        views: RemoteViews,
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int
    ) {
        views.setViewVisibility(R.id.deviceWeather, View.GONE)
        views.setViewVisibility(R.id.deviceLogo, View.GONE)
        views.setTextViewText(
            R.id.infoTitle, context.getString(R.string.linked_wallet)
        )
        views.setTextViewText(
            R.id.infoMessage,
            context.getString(R.string.widget_no_linked_devices_description)
        )
        views.setTextViewText(R.id.infoMessageButton, context.getString(R.string.linked_wallet))
        views.setViewVisibility(R.id.infoLayout, View.VISIBLE)

        // The widget id goes with the intent so the station picker knows which widget to
        // configure.
        val intent = Intent(context, SelectStationActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Using the widget id as the request code keeps each widget's picker intent, with its own
        // EXTRA_APPWIDGET_ID, apart. FLAG_UPDATE_CURRENT refreshes the extra on an existing
        // PendingIntent for this request code.
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // As with the login prompt, the container and the button share one intent.
        views.setOnClickPendingIntent(R.id.container, pendingIntent)
        views.setOnClickPendingIntent(R.id.infoMessageButton, pendingIntent)
        manager.updateAppWidget(appWidgetId, views)
    }
}
