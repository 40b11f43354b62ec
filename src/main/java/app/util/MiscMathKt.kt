/*
 * Small helpers for a Bluetooth LE capability check, planar distance, rounding, summing and
 * in-place XOR over cursor segments. Each works alone, with no shared state between them.
 */
package app.util

import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import app.context.AppContext
import app.io.Cursor
import kotlin.math.pow
import kotlin.math.sqrt

internal suspend fun ensureBluetoothSupported() {
    // Fails when the device lacks the BLE feature or when no BluetoothManager adapter can be
    // obtained.
    if (!AppContext.get().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) ||
        AppContext
            .get()
            .getSystemService(BluetoothManager::class.java)
            ?.adapter ==
        null
    ) {
        throw IllegalStateException("Bluetooth not supported")
    }
}

internal fun distance(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
): Float = sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()

internal fun distanceInt(
    x1: Int,
    y1: Int,
    x2: Int,
    y2: Int,
): Float = sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()

/**
 * Rounds half away from zero: 2.5f gives 3 and -2.5f gives -3, because the 0.5 shift happens
 * before truncation toward zero.
 */
internal fun roundToInt(f: Float): Int = if (f < 0) (f - 0.5f).toInt() else (f + 0.5f).toInt()

internal fun sumInts(ints: IntArray): Int =
    ints.fold(0) { result, int -> result + int }

// XORs every readable byte of the cursor with the key, repeating the key cyclically across segments.
internal fun xorWithKey(
    cursor: Cursor,
    key: ByteArray,
) {
    // An empty key makes the modulo below throw ArithmeticException on the first readable byte.
    val size = key.size
    var index = 0
    do {
        val segment = cursor.data
        if (segment != null) {
            var pos = cursor.start
            val limit = cursor.end
            while (pos < limit) {
                val keyIndex = index % size
                segment[pos] = (segment[pos].toInt() xor key[keyIndex].toInt()).toByte()
                pos += 1
                // Storing keyIndex + 1 rather than incrementing keeps the running index bounded,
                // while the key position still carries over between segments.
                index = keyIndex + 1
            }
        }
        // An offset of -1 seeks to 0; any other offset advances by the current segment's length.
        // The loop ends when seek returns -1.
        if (cursor.offset == cursor.buffer!!.size) error("no more bytes")
    } while (cursor.seek(if (cursor.offset == -1L) 0L else cursor.offset + (cursor.end - cursor.start)) != -1)
}
