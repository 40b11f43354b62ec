/*
 * Holds the saved state of a suspended call to LifecycleWaiter.await, and resumes it by calling
 * await again with this same continuation.
 */
package coroutine

import Ab.e_2
import androidx.lifecycle.y_2
import app.coroutines2.InterceptedContinuation
import kotlin.jvm.internal.u_2
import suspending.LifecycleWaiter

class ResultContinuation(completion: e_2?) : InterceptedContinuation(completion) {
    public var label: Int = 0

    public var owner: y_2? = null

    public var ref: u_2? = null

    public var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets only the top bit; the low bits of label are left as they were.
        this.label = this.label or Int.MIN_VALUE
        return LifecycleWaiter.await(null, this)
    }
}
