/*
 * Delegates state collection, with its block, to the service's collector.
 */
package app.bluetooth

internal suspend fun BluetoothService.collectState(block: suspend () -> Unit) {
    collector.collectState(block)
}
