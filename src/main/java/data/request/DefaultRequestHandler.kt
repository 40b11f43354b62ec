package data.request

import com.britelio.ui.common.sanitize

import coroutines.Commander
import coroutines.DeviceCommander
import coroutines.EventWaitCoroutine
import coroutines.ReadDeuiCoroutine
import coroutines.SetBandCoroutine

import datasource.DeviceDataSource
import datasource.DeviceDataSourceImpl

import model.Band

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DefaultRequestHandler(
    val api: Commander,
    val store: DeviceDataSource
) : RequestHandler {

    // Each command runs in a new coroutine on the caller's context and resumes the caller with its result.
    suspend fun awaitCall(): b3.c_2<*, String> {
        // Throws ClassCastException if api is any other Commander implementation.
        val commander = api as DeviceCommander
        val context = coroutineContext
        // suspendCoroutine is not cancellable, so cancelling the caller does not end this wait,
        // unlike the other two commands.
        return suspendCoroutine { continuation ->
            CoroutineScope(context).launch(block = ReadDeuiCoroutine(commander, continuation, null))
        }
    }

    override suspend fun fetchData(): b3.c_2<*, Unit> {
        val commander = api as DeviceCommander
        val context = coroutineContext
        val result = suspendCancellableCoroutine<b3.c_2<*, Unit>> { continuation ->
            CoroutineScope(context).launch(block = EventWaitCoroutine(commander, continuation, null))
        }
        // The connection is reset only after a b3.b_2 result; other results are returned
        // unchanged.
        if (result is b3.b_2) {
            commander.connection.reset()
        }
        return result
    }

    override suspend fun fetchByUnit(unit: Band): b3.c_2<*, *> {
        val commander = api as DeviceCommander
        val context = coroutineContext
        val bandResult = suspendCancellableCoroutine<b3.c_2<*, Unit>> { continuation ->
            CoroutineScope(context).launch(block = SetBandCoroutine(unit, commander, continuation, null))
        }
        // Any result other than b3.b_2 stops here, skipping the read and the store update.
        if (bandResult !is b3.b_2) {
            return bandResult
        }
        val deuiResult = awaitCall()
        if (deuiResult !is b3.b_2) {
            return deuiResult
        }
        // Requires store to be DeviceDataSourceImpl; saves the band name against the sanitized
        // read value.
        return (store as DeviceDataSourceImpl).setBand(deuiResult.a.sanitize(), unit.name)
    }
}
