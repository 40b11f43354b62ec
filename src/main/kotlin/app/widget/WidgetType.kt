package app.widget

/** The kinds of home-screen weather widget, told apart by their layout. */
enum class WidgetType {
    CURRENT_WEATHER,
    CURRENT_WEATHER_DETAILED,
    CURRENT_WEATHER_TILE
}
