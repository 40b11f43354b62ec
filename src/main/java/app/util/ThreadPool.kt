/*
 * Builds a fixed-size executor and halves two floats packed into a Long.
 */
package app.util

import O2.PoolThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

internal fun newThreadPool(restart: Boolean): ExecutorService {
    val threadFactory = PoolThreadFactory(restart)
    // For example, 8 cores give 7, capped to 4, and 2 cores give 1, raised to 2.
    val poolSize = max(2, min(4, Runtime.getRuntime().availableProcessors() - 1))
    return Executors.newFixedThreadPool(poolSize, threadFactory)
}

// Halves both floats packed into the upper and lower 32 bits.
fun Long.avgSq(): Long {
    val x = Float.fromBits((this shr 32).toInt()) / 2
    val y = Float.fromBits((this and 0xffffffffL).toInt()) / 2
    // The low half is masked so that y's sign bit does not spread into the upper 32 bits. For
    // example, 4.0 and 6.0 become 2.0 and 3.0.
    return x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL)
}
