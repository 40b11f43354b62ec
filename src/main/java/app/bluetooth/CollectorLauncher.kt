/*
 * Starts the service's collector launcher with a fresh LaunchSignal.
 */
package app.bluetooth

internal suspend fun BluetoothService.launchCollector() {
    collectorLauncher(LaunchSignal())
}
