package app.util

import E.P_2
import kc.M_2
import app.collections.G_2
import app.collections.H_2
import java.net.ProtocolException

private const val ALL_MSB = -0x7f7f7f7f7f7f7f80L

/**
 * Insert into the map or update existing matching value.
 *
 * Behavior of different input values type:
 * - Merge a set value by **add** the value into the set
 * - For an existing value that is not a set and not the same instance as the new value, create a new set
 *   with the existing value and the new value in it.
 */
fun G_2<Any, Any>.mergeValue(key: Any, value: Any) {
    // A negative index means the key is absent, and its bitwise inverse is the slot to fill. For
    // example, -6 gives slot 5.
    val index = f(key)
    val absent = index < 0
    val existingValue = if (!absent) c[index] else null
    // An existing set is updated in place, so its element count grows instead of the value being
    // replaced.
    val existingSet = existingValue as? H_2<Any>
    val newValue = if (existingSet != null) {
        existingSet.a(value)
        existingSet
    } else {
        // the non-set existing value is different from the value to insert
        if (existingValue != null && existingValue !== value) {
            val newSet = H_2<Any>()
            newSet.a(existingValue)
            newSet.a(value)
            newSet
        } else {
            // not exist or the existing value is the same as the value to insert
            existingValue ?: value
        }
    }
    if (absent) {
        val i = index.inv()
        b[i] = key
        c[i] = newValue
    } else {
        c[index] = newValue
    }
}

/**
 * Remove a value matching exactly
 *
 * @param key Map key
 * @param value Value to remove
 * @return If the value is removed. The value is not removed if the key is not present or the present
 * value is not matching.
 */
fun G_2<Any, Any>.removeMatching(key: Any, value: Any): Boolean {
    // A set value drops one element. A plain value must be equal to be removed.
    val v = g(key) ?: return false // key not found
    val set = v as? H_2<Any>
    if (set != null) {
        val removed = set.l(value)
        // remove the key-value entry if the set is empty.
        if (removed && set.g()) {
            // The entry is dropped once its set empties, so no key is left mapping to an empty
            // set.
            j(key)
        }
        return removed
    } else {
        // a non-set matching value
        return if (v == value) {
            j(key)
            true
        } else false
    }
}

/**
 * Remove the given value from every key's value in the map.
 *
 * @param value Value to remove
 */
fun G_2<Any, Any>.removeFromAll(value: Any?) {
    val metadata = a
    // Metadata shorter than two words has no groups to scan.
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) {
        return
    }
    var i = 0
    while (true) {
        var slot = metadata[i]
        // each group packs eight control bytes; a byte below 0x80 marks a used slot
        if ((slot.inv() shl 7) and slot and ALL_MSB != ALL_MSB) {
            // The last group scans 7 slots and the others scan 8. When i == lastIndex, (0).inv()
            // ushr 31 is 1, so 8 - 1 = 7.
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (slotIndex in 0 until bitCount) {
                if ((slot and 0xffL) < 0x80L) {
                    // Example: group 2, byte 3 gives slot 19.
                    val index = (i shl 3) + slotIndex
                    val set = c[index] as? H_2<Any?>
                    // A set entry goes only when it ends up empty. A plain value goes only if it
                    // is this exact instance.
                    val removed = set?.let {
                        it.l(value)
                        it.g()
                    } ?: (c[index] === value)
                    if (removed) {
                        k(index)
                    }
                }
                slot = slot shr 8
            }
            // Only the last group is partial, so the scan ends there.
            if (bitCount != 8) {
                return
            }
        }
        if (i == lastIndex) {
            return
        }
        i++
    }
}

/**
 * 创建一个新的空映射
 *
 * @return 一个新的，空的映射实例
 */
fun createEmptyMap(): G_2<Any, Any> {
    return G_2()
}

fun parseStatusLine(statusLine: String): P_2 {
    val codeStart: Int
    val protocol: M_2
    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') { // a minimum well-formed status line is "HTTP/1.x xxx"
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Only '0' or '1' at index 7 is accepted. They map to HTTP/1.0 and HTTP/1.1.
        val httpMinorVersion = statusLine[7] - '0'
        codeStart = 9
        protocol = when (httpMinorVersion) {
            0 -> M_2.HTTP_1_0
            1 -> M_2.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
    } else if (statusLine.startsWith("ICY ")) {
        // ICY lines carry no version and are treated as HTTP/1.0, with the code right after "ICY
        // ".
        protocol = M_2.HTTP_1_0
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // Parse response code like "200". Always 3 digits.
    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
        statusLine.substring(codeStart, codeStart + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // Parse an optional response message like "OK" or "Not Modified". If it
    // exists, it is separated from the response code with a space.
    var message = ""
    // "HTTP/1.1 200" gives an empty message and "HTTP/1.1 200 OK" gives "OK". Any other character
    // after the code is rejected.
    if (statusLine.length > codeStart + 3) {
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(codeStart + 4)
    }

    return P_2(protocol, code, message)
}
