package app.util

import ad.c_2
import j0.q_2
import java.time.LocalDate
import java.time.ZoneOffset

internal val LocalDate.isThisYear get() = this.year == LocalDate.now().year
internal val LocalDate.isToday get() = this.dayOfYear == LocalDate.now().dayOfYear && isThisYear
internal val LocalDate.isTomorrow get() = this.minusDays(1).dayOfYear == LocalDate.now()
    .dayOfYear && isThisYear

internal val LocalDate.isYesterday get() = this.dayOfYear == LocalDate.now().minusDays(1)
    .dayOfYear && isThisYear

internal fun Float.scale(value: Long): Long {
    // Only factors below 1 are applied; NaN or 1 and above return value unchanged.
    return if (!this.isNaN() && this < 1) q_2.b(q_2.d(value) * this, value)
    else value
}

internal val LocalDate.epochMillis: Long? get() = try {
    // Uses midnight in UTC, not the device zone; overflow is logged and yields null instead of
    // throwing.
    this.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
} catch (e: ArithmeticException) {
    c_2.a.e(e, toString())
    null
}
