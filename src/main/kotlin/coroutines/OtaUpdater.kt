package coroutines

/** Where firmware updates of a station are done: the Bluetooth updater ([BluetoothOtaUpdater]). */
interface OtaUpdater
