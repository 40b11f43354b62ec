/*
 * Picks a WidgetType from the initialLayout of a widget's provider info. Three layout ids map to
 * CURRENT_WEATHER, CURRENT_WEATHER_DETAILED and CURRENT_WEATHER_TILE. Any other layout falls back
 * to CURRENT_WEATHER.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import app.widget.WidgetType;
import weather.WeatherPrefs;

public final class WidgetTypeResolver {
    public final WeatherPrefs repository;
    public final Context context;

    public WidgetTypeResolver(WeatherPrefs repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public WidgetType getWidgetType(AppWidgetManager appWidgetManager, int widgetId) {
        AppWidgetProviderInfo info;

        // AppWidgetManager returns null for an id it has no widget for; in that case the method
        // returns null instead of a type.
        info = appWidgetManager.getAppWidgetInfo(widgetId);
        if (info != null) {
            switch (info.initialLayout) {
                case 2131493100:
                    return WidgetType.CURRENT_WEATHER;
                case 2131493101:
                    return WidgetType.CURRENT_WEATHER_DETAILED;
                case 2131493102:
                    return WidgetType.CURRENT_WEATHER_TILE;
                default:
                    return WidgetType.CURRENT_WEATHER;
            }
        }
        return null;
    }
}
