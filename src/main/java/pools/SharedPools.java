/*
 * Exposes one process-wide BufferPool, built with the argument 8, through a static field.
 */
package pools;

import buffers.BufferPool;

public final class SharedPools {

    public static final BufferPool pool = new BufferPool(8);
}
