package app.widget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The kinds of home-screen weather widget, told apart by their layout; sent along with a widget's update. */
@Parcelize
enum class WidgetType : Parcelable {
    CURRENT_WEATHER,
    CURRENT_WEATHER_DETAILED,
    CURRENT_WEATHER_TILE
}
