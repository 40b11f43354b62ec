/*
 * Provides Map's size, emptiness, views, equality, hashing and string form. Several of these cast
 * the map to c_2 and read its members, so a subclass that is not a c_2 fails with
 * ClassCastException. containsValue, equality and toString all work through the entries view.
 */
package xb

import V.c_2
import V.j_2

@Suppress("UNCHECKED_CAST")
abstract class e_2<K, V> : Map<K, V> {

    override fun containsValue(value: V): Boolean {
        val entrySet = entries
        if (entrySet.isEmpty()) {
            return false
        }
        for (entry in entrySet) {
            if (entry.value == value) {
                return true
            }
        }
        return false
    }

    final override val entries: Set<Map.Entry<K, V>>
        get() = j_2(this as c_2<K, V>, 0) as Set<Map.Entry<K, V>>

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) {
            return false
        }
        // Differing sizes reject the other map before any entry is looked up.
        if ((this as c_2<K, V>).n != other.size) {
            return false
        }
        return other.entries.all { entry ->
            val key = entry.key as K
            val value = entry.value
            val ourValue = get(key)
            // Because get returns null for a missing key, a null value only matches when the key
            // is really present. So {k=null} does not equal a map that lacks k.
            value == ourValue && (ourValue != null || containsKey(key))
        }
    }

    final override fun hashCode(): Int = entries.hashCode()

    final override fun isEmpty(): Boolean = (this as c_2<K, V>).n == 0

    final override val keys: Set<K>
        get() = j_2(this as c_2<K, V>, 1) as Set<K>

    final override val size: Int
        get() = (this as c_2<K, V>).n

    /**
     * A map of a to 1 and b to 2 prints as {a=1, b=2}, in entry order.
     */
    final override fun toString(): String = entries.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }

    final override val values: Collection<V>
        get() = Ub.f_2(1, this as c_2<K, V>) as Collection<V>
}
