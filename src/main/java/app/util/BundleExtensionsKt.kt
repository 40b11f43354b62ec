/*
 * Builds the preference key under which a widget's device id is stored.
 */
package app.util

internal fun getWidgetIdKey(widgetId: Int) = "widget_id_" + widgetId
