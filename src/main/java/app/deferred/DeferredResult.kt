package app.deferred

import app.payload.DeferredPayload
import java.util.concurrent.Executor
import java.util.concurrent.Future

// Holds a pending value together with callbacks and listeners that fire once on completion.
// A finished (completed or cancelled) instance never keeps a value.
class DeferredResult: ScreenInfo {
    @JvmField val callbacks = arrayListOf<ActionHolder>()
    @JvmField val listeners: ArrayList<EventName> = ArrayList()
    @JvmField var value: Any? = null
    @JvmField var consumed = false
    @JvmField var cancelled = false
    @JvmField var completed = false

    /**
     * The instance is not finished yet, so the initial payload is stored as given.
     */
    constructor(initial: DeferredPayload?) { setValue(initial) }

    fun addCallback(c: ActionHolder) { synchronized(this) {
        if (cancelled) return
        // A callback added after completion runs at once under the lock instead of being queued.
        if (isCompleted())
            c.action()
        else
            callbacks.add(c)
    }}

    @Synchronized fun addListener(listener: EventName) {
        if (isFinished())
            return
        listeners.add(listener)
    }

    @Synchronized fun complete() {
        if (isFinished())
            return

        // Callbacks run before listeners, all under the lock, and completed is set only after both
        // lists are drained.
        for(callback in callbacks)
            callback.action()
        callbacks.clear()

        for(listener in listeners)
            listener.onEvent()
        listeners.clear()

        completed = true
        // Runs after completed is set, so the value is cleared whatever it held.
        setValue(null)
    }

    @Synchronized fun isCompleted(): Boolean { return completed }
    fun isFinished(): Boolean { return isCompleted() || synchronized(this) { cancelled } }

    // Cancels on the given executor and hands a still pending value to the callback.
    fun dispatchTo(executor: Executor, callback: (Any?) -> Unit) {
        // Mode 0 selects the cancel path in CompletionRunnable.
        executor.execute(CompletionRunnable(this,callback,0))
    }

    // Drops callbacks, listeners and the value without running any of them.
    @Synchronized fun cancel() {
        if (isFinished())
            return

        // Queued callbacks are dropped unrun, so a future passed to observeFuture is not cancelled
        // by this.
        callbacks.clear()
        cancelled = true
        listeners.clear()

        setValue(null)
    }

    fun observeFuture(future: Future<*>) { addCallback(ActionHolder { future.cancel(true) }) }

    fun completeWith(task: DeferredResult) { addCallback(ActionHolder { task.complete() }) }

    /**
     * Passes the instance itself to the callback, not its value.
     */
    inline fun runIfIncomplete(callback: (Any?) -> Unit) {
        if (!isCompleted())
            callback(this)
    }

    @Synchronized fun setValue(newValue: Any?) {
        // Once finished, any value passed in is replaced by null.
        value = if (isFinished()) null else newValue
    }

    companion object {
        // Shared instance that is cancelled from the start.
        @JvmField val CANCELLED = DeferredResult(null).also { it.cancel() }
    }
}
