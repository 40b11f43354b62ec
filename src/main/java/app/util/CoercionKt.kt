package app.util

/**
 * Both bounds are inclusive: 15.0 coerced into 0.0..10.0 gives 10.0. A NaN receiver fails both
 * comparisons and comes back unchanged.
 */
fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to `this` value, then the returned range is empty.
 */
public infix fun Int.until(to: Int): IntRange {
    // Guards to - 1 against wrapping from Int.MIN_VALUE to Int.MAX_VALUE. For example, 3 until 6
    // gives 3..5.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this..(to - 1)
}

/**
 * Ensures that this value lies in the specified [range] and returns this value,
 * or the range's boundary if it lies outside the range.
 *
 * @throws IllegalArgumentException if the range is empty.
 */
public fun <T : Comparable<T>> T.coerceIn(range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    // Uses the range's own ordering instead of compareTo. The value is replaced only when it lies
    // strictly outside a bound.
    return if (range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this)) range.start
    else if (range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive)) range.endInclusive
    else this
}

internal fun requiresBody(method: String): Boolean {
    // The comparison is case-sensitive, so "get" counts as needing a body.
    return method != "GET" && method != "HEAD"
}

infix fun IntRange.step(step: Int): IntProgression {
    // Zero and negative steps are rejected. The direction comes from the receiver's own step.
    require(step > 0) { "Step must be positive, was: $step." }
    val first = this.first
    val last = this.last
    val signedStep = if (this.step <= 0) -step else step
    // fromClosedRange moves last to the final reachable element: (1..10) step 4 gives 1, 5, 9.
    return IntProgression.fromClosedRange(first, last, signedStep)
}
