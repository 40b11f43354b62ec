package app.common

import java.time.LocalDate

/** The days from [start] to [endInclusive], one after another. */
class DateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate
) : ClosedRange<LocalDate>, Iterable<LocalDate> {
    override fun iterator(): Iterator<LocalDate> =
        generateSequence(start) { it.plusDays(1) }.takeWhile { it <= endInclusive }.iterator()
}
