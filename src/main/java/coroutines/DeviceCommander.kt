/*
 * Wraps a transport so callers can connect with bounded retries, and the command extensions in
 * this package reuse its transport field.
 */
package coroutines

import app.firmware.update.Transport
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiResponse as ApiResult
import com.britelio.data.models.ApiSuccess
import kotlinx.coroutines.delay
import logging.AppLogger as Logger
import models.BleDisconnected

/**
 * High-level API to communicate with the device using AT commands over the given [transport].
 */
class DeviceCommander(val transport: Transport) : Commander {
    /**
     * Called with times = 0, a BleDisconnected error is retried after 3 seconds until times
     * reaches 3, giving up to four connect attempts and nine seconds of waiting; other errors and
     * success return at once.
     */
    suspend fun sendWithRetry(
        times: Int
    ): ApiResult<String> = when (val response = transport.connect()) {
        is ApiError -> when (response.error) {
            is BleDisconnected -> {
                if (times >= 3) {
                    ApiError(response.error)
                } else {
                    Logger.log("Connection lost with BLE. Retrying after 3 seconds...")
                    delay(3_000)
                    sendWithRetry(times + 1)
                }
            }

            else -> ApiError(response.error)
        }

        is ApiSuccess -> response
    }
}
