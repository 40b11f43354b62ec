/*
 * Runs one finishing step for a DeferredResult on whatever thread executes it: mode 0 cancels the
 * owner and mode 1 or higher completes it. Either way, a value still pending at that moment is
 * taken out of the owner and handed to the callback, which runs while the owner's lock is held.
 * DeferredResult.dispatchTo posts mode 0.
 */
package app.deferred

class CompletionRunnable(private val owner: DeferredResult, private val callback: (Any?) -> Unit, private val mode: Int): Runnable {
    override fun run() {
        when (mode) {
            0 -> { // cancel
                synchronized(owner) {
                    if (owner.isFinished())
                        return
                    owner.cancelled = true
                    owner.listeners.clear()
                    // Locking the owner again inside its own lock does not block, because JVM
                    // monitors are reentrant.
                    val c = synchronized(owner) { owner.value }
                    if (c != null) {
                        owner.setValue(null)
                        owner.consumed = true
                        callback(c)
                    }
                }
            }
            else -> { // complete
                synchronized(owner) {
                    if (owner.isFinished()) return
                    // The value is captured before complete() runs, because complete() clears it;
                    // with "X" pending, callbacks and listeners fire first, then callback("X").
                    val c = synchronized(owner) { owner.value }
                    owner.setValue(null)
                    owner.complete()
                    if (c != null) {
                        owner.consumed = true
                        callback(c)
                    }
                }
            }
        }
    }
}
