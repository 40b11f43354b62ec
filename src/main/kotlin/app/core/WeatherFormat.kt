package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import com.britelio.R

/**
 * A station's weather values as text in the user's units (see [UnitsProvider]), from the metric
 * values the backend sends; a missing value shows as [NO_DATA]. Where a caller passes a trailing
 * mask, it is the compiled default-arguments mask: the value is formatted with the defaults.
 */
object WeatherFormat {
    const val NO_DATA = "-"

    /** Beaufort force n starts above the n-th of these speeds, in m/s. */
    private val beaufortScale = floatArrayOf(0.5f, 1.6f, 3.4f, 5.5f, 8f, 10.8f, 13.9f, 17.2f, 20.8f, 24.5f, 28.5f, 32.7f)
    private val compassPoints = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")

    fun getFormattedTemperature(context: Context, value: Float?, mask: Int): String {
        if (value == null) return NO_DATA
        val fahrenheit = UnitsProvider.getTemperatureUnit(context).key == UnitsProvider.FAHRENHEIT
        return "%.1f".format(if (fahrenheit) value * 9 / 5 + 32 else value)
    }

    fun getFormattedHumidity(value: Int?, includeUnit: Boolean) =
        if (value == null) NO_DATA else if (includeUnit) "$value%" else "$value"

    fun getFormattedWind(context: Context, speed: Float?, direction: Int?, includeUnits: Boolean): String {
        if (speed == null) return NO_DATA
        val unit = UnitsProvider.getWindSpeedUnit(context)
        val text = when (unit.key) {
            UnitsProvider.KILOMETERS_PER_HOUR -> "%.1f".format(speed * 3.6f)
            UnitsProvider.MILES_PER_HOUR -> "%.1f".format(speed * 2.23694f)
            UnitsProvider.KNOTS -> "%.1f".format(speed * 1.943844f)
            UnitsProvider.BEAUFORT -> beaufortScale.count { speed > it }.toString()
            else -> "%.1f".format(speed)
        }
        return if (includeUnits) "$text ${unit.unit} ${getFormattedWindDirection(context, direction)}".trim() else text
    }

    /** The compass point the wind comes from, e.g. 50° gives "NE"; nothing when unknown. */
    fun getFormattedWindDirection(context: Context, direction: Int?) =
        if (direction == null) "" else compassPoints[((direction % 360 + 22.5) / 45).toInt() % 8]

    /** An arrow turned to [direction] (0° points up), or null when the direction is unknown. */
    fun getWindDirectionDrawable(context: Context, direction: Int?): Drawable? {
        if (direction == null) return null
        val arrow = ContextCompat.getDrawable(context, R.drawable.ic_wind_direction)!!.toBitmap()
        val matrix = Matrix().apply { postRotate(direction.toFloat()) }
        return Bitmap.createBitmap(arrow, 0, 0, arrow.width, arrow.height, matrix, true).toDrawable(context.resources)
    }

    /** The rain rate. */
    fun getFormattedPrecipitation(context: Context, value: Float?, mask: Int) =
        getFormattedPrecipitationAccumulated(context, value, false, true)

    /** Rain in millimetres or inches, with its unit (per hour when [isRainRate]) if [includeUnit]. */
    fun getFormattedPrecipitationAccumulated(context: Context, value: Float?, includeUnit: Boolean, isRainRate: Boolean): String {
        if (value == null) return NO_DATA
        val unit = UnitsProvider.getPrecipitationUnit(context, isRainRate)
        val text = "%.2f".format(if (unit.key == UnitsProvider.INCHES) value / 25.4f else value)
        return if (includeUnit) "$text ${unit.unit}" else text
    }

    fun getFormattedPressure(context: Context, value: Float?, includeUnit: Boolean): String {
        if (value == null) return NO_DATA
        val unit = UnitsProvider.getPressureUnit(context)
        val text = if (unit.key == UnitsProvider.INCHES_OF_MERCURY) "%.2f".format(value * 0.02953f) else "%.1f".format(value)
        return if (includeUnit) "$text ${unit.unit}" else text
    }

    fun getFormattedSolarRadiation(context: Context, value: Float?, includeUnit: Boolean): String {
        if (value == null) return NO_DATA
        val text = "%.0f".format(value)
        return if (includeUnit) "$text ${context.getString(R.string.watts_square_meter)}" else text
    }

    /** The UV index, followed by its level (low to extreme) if [includeLevel]. */
    fun getFormattedUV(context: Context, value: Int?, includeLevel: Boolean): String {
        if (value == null) return NO_DATA
        if (!includeLevel) return "$value"
        val level = when {
            value <= 2 -> R.string.uv_low
            value <= 5 -> R.string.uv_moderate
            value <= 7 -> R.string.uv_high
            value <= 10 -> R.string.uv_very_high
            else -> R.string.uv_extreme
        }
        return "$value ${context.getString(level)}"
    }
}
