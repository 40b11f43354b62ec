/*
 * Extension properties that place a LocalDate relative to the current date and convert it to epoch
 * milliseconds at UTC midnight.
 */
package app.util

import timber.log.Timber
import java.time.LocalDate
import java.time.ZoneOffset

internal val LocalDate.isThisYear get() = this.year == LocalDate.now().year
internal val LocalDate.isToday get() = this.dayOfYear == LocalDate.now().dayOfYear && isThisYear
internal val LocalDate.isTomorrow get() = this.minusDays(1).isToday

internal val LocalDate.isYesterday get() = this.plusDays(1).isToday

/**
 * Returns null, after logging the date, when the millisecond count overflows a Long.
 */
internal val LocalDate.epochMillis: Long? get() = try {
    this.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
} catch (e: ArithmeticException) {
    Timber.e(e, toString())
    null
}
