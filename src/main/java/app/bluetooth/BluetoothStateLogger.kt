/*
 * Writes a debug log entry saying Bluetooth was disabled, with its state code. It logs only for
 * the Events or Data categories, then flushes.
 */
package app.bluetooth

import android.util.Log
import app.logging.LogCategory
import app.logging.LogEntry

internal suspend fun BluetoothService.logBluetoothDisabled(state: Int) {
    val logContext = connectionState
    when (logContext.adapter.category) {
        LogCategory.Events, LogCategory.Data -> {
            LogEntry(logContext.adapter, logContext.source).apply {
                message = "Bluetooth disabled"
                addField("state", state.toString())
            }.build().let { Log.d(logContext.logTag, it) }
        }
        else -> Unit
    }
    // Flush runs for every category, including those that logged nothing.
    flush()
}
