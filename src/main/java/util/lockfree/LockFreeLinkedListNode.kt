package util.lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Both links are read and written only through the NEXT and PREV updaters.
 */
abstract class LockFreeLinkedListNode(prev: ListSegment?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        PREV.set(this, null)
    }

    // The following node, or null when this node is the last one.
    val next: LockFreeLinkedListNode?
        get() {
            val value = NEXT.get(this)
            // The CLOSED marker reads as the end of the list.
            if (value === CLOSED) {
                return null
            }
            return value as LockFreeLinkedListNode?
        }

    abstract val isRemoved: Boolean

    fun remove() {
        // The last node is never unlinked.
        if (next == null) {
            return
        }
        while (true) {
            // Closest preceding node that is not removed.
            var prev = PREV.get(this) as LockFreeLinkedListNode?
            while (prev != null && prev.isRemoved) {
                prev = PREV.get(prev) as LockFreeLinkedListNode?
            }
            // Closest following node that is not removed, or the last node.
            var next = this.next!!
            while (next.isRemoved) {
                // Stops at the last node even if that node is removed.
                next = next.next ?: break
            }
            // Link the two nodes past the removed ones.
            while (true) {
                val current = PREV.get(next)
                // A null back link stays null; otherwise it points at the live predecessor.
                val newPrev = if (current == null) null else prev
                if (PREV.compareAndSet(next, current, newPrev)) {
                    break
                }
            }
            if (prev != null) {
                // With no live predecessor, only next's back link changes.
                NEXT.set(prev, next)
            }
            // Start again if a neighbour was removed in the meantime.
            if (next.isRemoved && next.next != null || prev != null && prev.isRemoved) {
                continue
            }
            return
        }
    }

    companion object {
        /**
         * The names must match the backing fields exactly, or newUpdater throws.
         */
        @JvmField val NEXT: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_next\$volatile")
        @JvmField val PREV: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
