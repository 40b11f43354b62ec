package app.core

import android.content.Context
import android.text.format.DateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Dates and times as the screens show them, in the user's 12- or 24-hour clock. */
object DateFormatter {
    fun format(time: ZonedDateTime, context: Context): String {
        val clock = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return DateTimeFormatter.ofPattern("d MMM yyyy, $clock").format(time)
    }
}
