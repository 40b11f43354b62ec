/*
 * Gives sets the usual Set equality: same size, and this set holds every element of the other. The
 * hash is the order-independent sum of element hashes, with null counted as 0.
 */
package xb

abstract class h_2<E> : a_2<E>(), Set<E> {

    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is Set<*> -> false
            size != other.size -> false
            else -> containsAll(other as Collection<E>)
        }
    }

    final override fun hashCode(): Int = fold(0) { sum: Int, element: E? ->
        sum + (element?.hashCode() ?: 0)
    }
}
