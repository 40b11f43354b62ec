package app.core

import android.content.Context
import android.text.format.DateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Times and dates as the widget shows them. */
object TimeFormat {
    /** The time of day in the user's 12- or 24-hour clock. */
    fun getFormattedTime(time: ZonedDateTime, context: Context): String =
        DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a").format(time)

    /** The date in the short style of the user's locale; [mask] is the compiled default-arguments mask. */
    fun getFormattedDate(time: ZonedDateTime, mask: Int): String =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(time)
}
