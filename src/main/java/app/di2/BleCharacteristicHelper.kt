/*
 * Builds characteristic-level Bluetooth operations on top of a BluetoothService: an observation
 * flow, a queued write with debug logging, and a helper for attaching suppressed exceptions.
 * createCharacteristicFlow reads the service's observer registry and reuses or creates a
 * CharacteristicSubscription under the registry lock. It wraps that subscription in a chain of
 * start action, reader, pipe and result flow, closed by a completion action. writeCharacteristic
 * logs first, then makes sure the service is connected, then queues a WriteRequest on the
 * service's request queue.
 */
package app.di2

import android.util.Log
import apiversion.ApiVersion
import app.bluetooth.BluetoothCharacteristic
import app.bluetooth.BluetoothService
import app.bluetooth.CharacteristicSubscription
import app.bluetooth.ObserveAction
import app.bluetooth.ObserveCompletionAction
import app.bluetooth.ObserveErrorHandler
import app.bluetooth.ObserveStartAction
import app.bluetooth.WriteType
import app.devicedetails.CharacteristicReader
import app.devicedetails.WriteRequest
import app.flow.CharacteristicFlow
import app.flow.FlowPipe
import app.flow.StateSource
import app.flow.TransformedFlow
import bluetooth.gatt.events.GattEvent
import logformat.LogCategory
import logformat.LogEntry
import logger.LoggerConfig
import provider.ServiceProvider
import reflectcompat.SuppressedReflection
import results.ResultFlow

/**
 * Adds [exception] to the suppressed exceptions of [throwable], going through reflection
 * on API versions below 19.
 */
fun addSuppressedCompat(
    throwable: Throwable,
    exception: Throwable,
) {
    // An exception is never added to itself, because Throwable.addSuppressed rejects
    // self-suppression with IllegalArgumentException.
    if (throwable !== exception) {
        val apiVersion = ApiVersion.current
        // A null version takes the direct path below. Only a known version under 19 uses
        // reflection, and if the reflected method is null, nothing is added.
        if (apiVersion != null && apiVersion < 19) {
            val method = SuppressedReflection.addSuppressedMethod
            if (method != null) {
                method.invoke(throwable, exception)
                return
            }
        } else {
            throwable.addSuppressed(exception)
        }
    }
}

fun createCharacteristicFlow(
    service: BluetoothService,
    characteristic: BluetoothCharacteristic,
): CharacteristicFlow {
    // The same action instance goes to both the start and completion actions, so they refer to one
    // observation.
    val action = ObserveAction(1, null)
    val registry = service.observerRegistry
    val owner = registry.owner as BluetoothService
    val source = owner.eventSource
    val provider = ServiceProvider(29, owner)
    val address = owner.address
    // One subscription per characteristic, shared by all collectors
    val subscription =
        synchronized(registry.lock) {
            val subscriptions = registry.subscriptions as LinkedHashMap<Any, Any>
            var cached = subscriptions[characteristic]
            if (cached == null) {
                cached =
                    CharacteristicSubscription(
                        source,
                        provider,
                        characteristic,
                        registry.loggerConfig as LoggerConfig,
                        address.toString(),
                    )
                subscriptions[characteristic] = cached
            }
            cached as CharacteristicSubscription
        }
    // The chain nests from the inside out: the connection state and start action feed the
    // transformed flow, and the reader takes this characteristic from it. The pipe then adds the
    // registry's error handler, and the result flow wraps the pipe.
    val connectionState = registry.connectionState as StateSource
    val startAction = ObserveStartAction(null, action, registry, subscription)
    val transformedFlow = TransformedFlow(connectionState, startAction)
    val reader = CharacteristicReader(transformedFlow, characteristic, 2)
    val errorHandler = ObserveErrorHandler(registry, null)
    val flowPipe = FlowPipe(reader, errorHandler, 4)
    val resultFlow = ResultFlow(4, flowPipe)
    val completionAction = ObserveCompletionAction(null, action, registry, subscription)
    return CharacteristicFlow(resultFlow, completionAction)
}

suspend fun writeCharacteristic(
    service: BluetoothService,
    characteristic: BluetoothCharacteristic,
    value: ByteArray,
) {
    // The write type is fixed here, so this function never reaches the WithResponse branch below;
    // both branches build the same request anyway.
    val writeType: WriteType = WriteType.WithoutResponse
    // Logging comes before ensureConnected, so the write is logged whatever happens during the
    // connection step.
    logWrite(service, characteristic, writeType, value)

    service.ensureConnected()
    when (writeType) {
        WriteType.WithResponse,
        WriteType.WithoutResponse,
        ->
            service.requestQueue().enqueue(
                GattEvent::class,
                WriteRequest(characteristic.identifier, value, writeType, 3),
            )
    }
}

private fun logWrite(
    service: BluetoothService,
    characteristic: BluetoothCharacteristic,
    type: WriteType,
    value: ByteArray,
) {
    val logger = service.logger
    val config = logger.config as LoggerConfig
    val category = config.logCategory as LogCategory
    // Only the Events and Data categories produce output; for any other category the entry is
    // never built.
    if (category == LogCategory.Events || category == LogCategory.Data) {
        val msg =
            LogEntry(config, logger.prefix as String).let {
                it.action = "write"
                it.characteristic(characteristic)
                it.addField("writeType", type.name)
                it.data = value
                it.build()
            }
        Log.d(logger.tag as String, msg, null)
    }
}
