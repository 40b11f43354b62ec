package data.request

import com.britelio.ui.common.sanitize

import coroutines.Commander
import coroutines.DeviceCommander
import coroutines.waitForEvent
import coroutines.readDeui
import coroutines.setBand

import data.DeviceDataSource

import models.Frequency

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

import com.britelio.data.models.ApiResponse as ApiResult
import com.britelio.data.models.ApiSuccess
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DefaultRequestHandler(
    val api: Commander,
    val store: DeviceDataSource
) : RequestHandler {

    // Each command runs in a new coroutine on the caller's context and resumes the caller with its result.
    suspend fun readDevEui(): ApiResult<String> {
        // Throws ClassCastException if api is any other Commander implementation.
        val commander = api as DeviceCommander
        val context = coroutineContext
        // suspendCoroutine is not cancellable, so cancelling the caller does not end this wait,
        // unlike the other two commands.
        return suspendCoroutine { continuation ->
            CoroutineScope(context).launch { continuation.resume(commander.readDeui()) }
        }
    }

    override suspend fun awaitEvent(): ApiResult<String> {
        val commander = api as DeviceCommander
        val context = coroutineContext
        val result = suspendCancellableCoroutine<ApiResult<String>> { continuation ->
            CoroutineScope(context).launch { continuation.resume(commander.waitForEvent()) }
        }
        // The connection is reset only after an ApiSuccess result; other results are returned
        // unchanged.
        if (result is ApiSuccess) {
            commander.transport.reset()
        }
        return result
    }

    override suspend fun setFrequency(frequency: Frequency): ApiResult<*> {
        val commander = api as DeviceCommander
        val context = coroutineContext
        val bandResult = suspendCancellableCoroutine<ApiResult<String>> { continuation ->
            CoroutineScope(context).launch { continuation.resume(commander.setBand(frequency)) }
        }
        // Any result other than ApiSuccess stops here, skipping the read and the store update.
        if (bandResult !is ApiSuccess) {
            return bandResult
        }
        val deuiResult = readDevEui()
        if (deuiResult !is ApiSuccess) {
            return deuiResult
        }
        // Saves the band name against the sanitized read value.
        return store.setBand(deuiResult.data.sanitize(), frequency.name)
    }
}
