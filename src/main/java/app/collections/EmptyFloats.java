/*
 * Publishes a shared zero-length float array. The static initializer also runs the HashTables
 * capacity and metadata setup for a table sized for zero entries.
 */
package app.collections;

public abstract class EmptyFloats {
    public static final float[] EMPTY_FLOATS;

    static {
        long[] metadata = HashTables.EMPTY_METADATA;
        int initialCapacity = HashTables.capacityFor(0);
        int capacity;
        if (initialCapacity > 0) {
            int normalized = HashTables.normalizeCapacity(initialCapacity);
            // Any positive capacity is raised to at least 7.
            capacity = Math.max(7, normalized);
        } else {
            capacity = 0;
        }
        if (capacity != 0) {
            // Rounds capacity + 15 down to a multiple of 8 bytes. For capacity 7 this gives 22 &
            // -8 = 16 bytes, which is 2 longs.
            int byteCount = (capacity + 15) & -8;
            metadata = new long[byteCount >> 3];
            for (int i = 0; i < metadata.length; i++) {
                metadata[i] = -9187201950435737472L;
            }
        }
        // Sets the metadata byte at index capacity to 0xFF.
        int wordIndex = capacity >> 3;
        // Gives the bit offset of that byte within its long. For capacity 7 the word is 0 and the
        // shift is 56.
        int shift = (capacity & 7) << 3;
        long word = metadata[wordIndex];
        long mask = 255L << shift;
        metadata[wordIndex] = (word & (~mask)) | mask;
        float[] elements = new float[capacity];
        EMPTY_FLOATS = new float[0];
    }
}
