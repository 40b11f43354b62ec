package coroutines

/** Where firmware updates of a station are done: the Bluetooth updater ([ListenerHolder]). */
interface UpdateCallback
