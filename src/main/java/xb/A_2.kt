/*
 * Reads the wrapped list through mirrored indices instead of copying it. Its iterators are built
 * over this reversed view, so they also run in reverse order.
 */
package xb

/** Read-only view of [delegate] in reverse order. */
class A_2<E>(private val delegate: List<E>) : d_2<E>(0) {

    override fun listIterator(): ListIterator<E> = a0.w_2(this, 0)

    override fun listIterator(index: Int): ListIterator<E> = a0.w_2(this, index)

    override fun c(): Int = delegate.size

    override fun get(index: Int): E {
        if (index < 0 || index > lastIndex) {
            throw IndexOutOfBoundsException("Element index $index must be in range [${0..lastIndex}].")
        }
        // Index i reads delegate[lastIndex - i]. With three elements, get(0) reads delegate[2] and
        // get(2) reads delegate[0].
        return delegate[lastIndex - index]
    }

    override fun iterator(): Iterator<E> = a0.w_2(this, 0)
}
