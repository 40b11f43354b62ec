/*
 * Base for suspend-function continuations that carry their own coroutine context and cache the
 * continuation that the context's interceptor wraps around them. intercepted() fills the cache on
 * first use, and releaseIntercepted() hands the cached continuation back to the interceptor and
 * then overwrites the cache with b_2.m.
 */
package Cb

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class c_2(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : a_2(completion) {
    /**
     * Takes the context from the completion, so a null completion leaves the context null and
     * reading context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The interceptor is asked only once; when the context has no interceptor, this continuation
     * itself is cached and returned.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when the cache is empty or holds this object itself, because in
        // those cases no interceptor produced it.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = b_2.m
    }
}
