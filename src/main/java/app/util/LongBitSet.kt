package app.util

/**
 * Unbounded bit set built as a chain of 64-bit sections. Section k holds indices 64k..64k+63, and
 * sections are never freed.
 */
class LongBitSet {
    private var bits = 0L
    private var other: LongBitSet? = null

    fun get(index: Int): Boolean {
        return if (index >= ELEMENT_BITS) {
            // Reading past the chain appends an empty section and returns false.
            ensureNext()
            other!!.get(index - ELEMENT_BITS)
        } else {
            bits and (1L shl index) != 0L
        }
    }

    fun set(index: Int) {
        if (index >= ELEMENT_BITS) {
            ensureNext()
            other!!.set(index - ELEMENT_BITS)
        } else {
            bits = bits or (1L shl index)
        }
    }

    fun clear(index: Int) {
        if (index >= ELEMENT_BITS) {
            // Clearing does not allocate, since a missing section already reads as all zeros.
            other?.clear(index - ELEMENT_BITS)
        } else {
            bits = bits and (1L shl index).inv()
        }
    }

    fun reset() {
        bits = 0L
        other?.reset()
    }

    /** Gets the number of set bits before [index]. 0..[index]-1 are included in the result. */
    fun countBitsBefore(index: Int): Int {
        // If other is null we are the last section, we just compute locally
        val other = other ?: return run {
            // Example: bits = 0b1011 and index 2 give mask 0b11, so the count is 2.
            if (index >= ELEMENT_BITS) {
                bits.countOneBits()
            } else {
                (bits and (1L shl index) - 1L).countOneBits()
            }
        }

        return if (index < ELEMENT_BITS) {
            (bits and (1L shl index) - 1L).countOneBits()
        } else {
            bits.countOneBits() + other.countBitsBefore(index - ELEMENT_BITS)
        }
    }

    /** Sets the value of [index] to [newValue], while moving all the bits
     * at indices >= [index] to the right.
     * */
    fun insert(index: Int, newValue: Boolean) {
        // Indices beyond this section are handled by the next section.
        if (index >= ELEMENT_BITS) {
            ensureNext()
            other!!.insert(index - ELEMENT_BITS, newValue)
            return
        }

        // Insert new value in current section
        val outBit = bits and (1L shl Long.SIZE_BITS - 1) != 0L
        val mask = (1L shl index) - 1L
        // Example: bits 0b1011 with index 1 give 0b10110. Setting bit 1 then gives 0b10111.
        bits = ((bits and mask.inv()) shl 1) or (bits and mask)
        if (newValue) set(index) else clear(index)

        // The section can be the last one, in which case we don't have to propagate.
        if (!outBit && other == null) return

        // Propagate insertion to the next section
        ensureNext()
        other!!.insert(0, outBit)
    }

    /**
     * @return true if we removed a set bit.
     */
    fun remove(index: Int): Boolean {
        // Indices beyond this section are handled by the next section.
        if (index >= ELEMENT_BITS) {
            ensureNext()
            return other!!.remove(index - ELEMENT_BITS)
        }

        val maskbit = 1L shl index

        val outBit = bits and maskbit != 0L

        // Remove the bit at `index`
        bits = bits and maskbit.inv()

        // Shift the high part of the section down by one bit
        // (Keep bits lower than the index at the same position)
        val mask = maskbit - 1L
        val high = mask.inv() and bits
        // Bit 0 of high is always 0 here, so rotating right acts as a one-bit shift and leaves bit
        // 63 clear.
        bits = (bits and mask) or java.lang.Long.rotateRight(high, 1)

        // Refills bit 63 from the next section's bit 0, so removal ripples down the whole chain.
        other?.let {
            if (it.get(0)) {
                set(63)
            }
            it.remove(0)
        }

        return outBit
    }

    private fun ensureNext() {
        if (other == null) {
            other = LongBitSet()
        }
    }

    override fun toString(): String {
        // Higher sections print first, joined by "xx". Leading zeros are dropped, so sections vary
        // in width.
        return other?.let { "${it}xx${bits.toString(radix = 2)}" } ?: bits.toString(radix = 2)
    }

    private companion object {
        private const val ELEMENT_BITS = Long.SIZE_BITS
    }
}
