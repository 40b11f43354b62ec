package app.deferred

// Wraps an action that runs when the owning DeferredResult completes.
class ActionHolder(val action: () -> Unit)
