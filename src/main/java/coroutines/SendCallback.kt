/*
 * Adapts a continuation to a plain callback, resuming it with the delivered value.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SendCallback<T>(
    private val cont: Continuation<T>
) : (T) -> Unit {
    override fun invoke(result: T) {
        cont.resume(result)
    }
}
