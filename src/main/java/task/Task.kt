package task

abstract class Task(
    val name: String,
    val cancelable: Boolean
) {

    // Queue this task belongs to; null until it is set.
    var queue: TaskQueue? = null

    var nextExecuteNanos: Long = -1L

    abstract fun runOnce(): Long

    /**
     * This is final, so every subclass prints as its name.
     */
    final override fun toString(): String {
        return name
    }
}
