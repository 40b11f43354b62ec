/*
 * Context key that identifies a thread-local element by its ThreadLocal instance.
 */
package util.lockfree

import coroutines.ContextKey

internal data class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>,
) : ContextKey<ThreadLocalElement<*>>
