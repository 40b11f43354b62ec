/*
 * Implements equality, hash code and index searches for lists, working only through the list's own
 * iterators and size. The results follow the element-by-element rules of java.util.List.
 */
package xb

abstract class d_2<E> : a_2<E>, List<E> {

    constructor() : super()

    constructor(i: Int) : super()

    override fun listIterator(): ListIterator<E> = b_2(this, 0)

    override fun listIterator(index: Int): ListIterator<E> = b_2(this, index)

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        // Because the sizes are equal, the other list's iterator cannot run out before this one,
        // so next() is called without a hasNext() check.
        if (size == other.size) {
            val otherIterator = other.iterator()
            val thisIterator = iterator()
            while (thisIterator.hasNext()) {
                if (thisIterator.next() != otherIterator.next()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    final override fun hashCode(): Int {
        var result = 1
        for (element in this) {
            // Nulls count as 0 here. For [1, 2] the hash is (1*31 + 1)*31 + 2 = 994.
            result = result * 31 + (element?.hashCode() ?: 0)
        }
        return result
    }

    override fun indexOf(element: E): Int {
        var index = 0
        for (item in this) {
            // The first match wins, and == lets a null element match a null argument.
            if (item == element) {
                return index
            }
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<E> = Tb.b_2(3, this)

    override fun lastIndexOf(element: E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // The search walks backwards from the end, so the last occurrence is found. After
                // previous(), nextIndex() is the index of the element just returned.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> = c_2(this, fromIndex, toIndex)
}
