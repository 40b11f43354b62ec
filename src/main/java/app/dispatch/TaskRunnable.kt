/*
 * Runs one of many small, unrelated jobs through a single Runnable: the integer kind chosen at
 * construction picks a branch in run, which casts target and argument to the types that branch
 * needs and then does one action. The three fields never change after construction, so a caller
 * only has to pair each kind with target and argument objects of the matching types; a wrong
 * pairing fails with a ClassCastException when run executes, not when the object is built. Kinds
 * 22 and 23 handle a search engine response for a pending DeferredResult. They turn engine errors
 * into callbacks finished on the main-thread executor, and they either resolve results inline or
 * start child resolve tasks that are cancelled if processing throws. The other kinds complete
 * futures, notify listeners, build a barcode scan result intent, advance a serial executor, set up
 * lazily provided instances or forward to library helpers.
 */
package app.dispatch

import app.util.FutureUtils
import app.util.ErrorLogger
import app.util.SearchResultMapper
import app.util.ResponseMetadataMapper
import app.util.SparseArrayHelper
import app.util.Assertions
import app.util.WorkOperations
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import app.activity.ActivityCallback
import app.activity.CallbackTask
import app.activity.HostActivity
import app.barcode.MetadataKey
import app.callbacks.EmptyResultCallback
import app.callbacks.ErrorCallback
import app.callbacks.ExceptionCallback
import app.callbacks.IllegalStateCallback
import app.callbacks.IoErrorCallback
import app.callbacks.ResultResolvedCallback
import app.callbacks.SelectedResultCallback
import app.collections.IndexedArray
import app.completer.FutureHolder
import app.deferred.DeferredAction
import app.deferred.DeferredResult
import app.dispatchers.DispatchTask
import app.errors.SearchRequestException
import app.events.EventBus
import app.events.model.Event
import error.InternalIgnorableException
import app.executors.MainThreadExecutor
import app.fonts.FontCallback
import app.handlers.MultiTask
import app.handlers.ResultSlotHandler
import app.inject.LazySet
import app.inject.OptionalProvider
import app.inject.api.InstanceProvider
import app.listeners.ValueListener
import app.messages.LazyMessage
import app.metrics.ProcessState
import app.metrics.TraceMetric
import app.metrics.TraceMetricBuilder
import app.model.CategoryMode
import app.model.CoreSearchRequest
import app.model.ListMode
import app.model.ResolvedSearchResult
import app.model.ResultType
import app.model.SearchQuery
import app.model.SearchResultFactory
import app.pairs.PairHandler
import app.pairs.ValuePair
import app.perf.PerfPreferences
import app.provider.CompletionCallback
import app.provider.DataProviderName
import app.provider.HistoryProvider
import app.request.SearchRequestInfo
import app.request.SearchResponseInfo
import app.responses.SearchResultsCallback
import app.results.UnresolvedResultTask
import app.search.CaptureController
import app.search.ScanResult
import search.SearchResponseCallback
import app.serial.OrderedExecutor
import app.state.StateHolder
import app.tasks.CompletionSource
import app.threads.ThreadConfig
import app.threads.ThreadFuture
import app.values.ValueSource
import app.work.Processor
import app.work.StartStopToken
import app.work.WorkRuntime
import app.work.launch.LauncherHolder
import app.work.model.WorkGenerationalId
import app.work.model.WorkLauncher
import app.wrappers.ControllerRef
import com.google.android.material.datepicker.C_2
import com.google.android.material.datepicker.y_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.mapbox.search.internal.bindgen.ApiType
import com.mapbox.search.internal.bindgen.Error
import com.mapbox.search.internal.bindgen.SearchEngineInterface
import com.mapbox.search.internal.bindgen.SearchResponse
import com.mapbox.search.internal.bindgen.SearchResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.HashSet
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * One instance carries exactly one job; run may be called more than once, and each call repeats
 * the same branch with the same target and argument.
 */
class TaskRunnable : Runnable {
    /**
     * Task type; selects what [run] does.
     */
    val kind: Int

    /**
     * Target object of a task. Value allowed here depends on [kind].
     */
    val target: Any?

    /**
     * Argument for a task. Value allowed here depends on [kind].
     */
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Fixes kind to 12, so running this instance always reports a failure to the delegate that
     * names the missing data provider; it is the only constructor that does not take kind from the
     * caller.
     */
    constructor(delegate: (Result<Any?>) -> Unit, providerName: DataProviderName) {
        kind = 12
        target = delegate
        argument = providerName
    }

    /**
     * Handles kind 23. Unlike kind 22, it asks the callback to build the response info, and the
     * query mode picks the path. Category and list queries resolve every result inline. Other
     * queries may take a shortcut for a single resolvable result, or else resolve each result
     * asynchronously on the worker executor.
     */
    private fun dispatchSearchResponse() {
        val callback = target as SearchResponseCallback
        val executor = callback.callbackExecutor as MainThreadExecutor
        val response = argument as SearchResponse
        val task = callback.task as DeferredResult
        // A task that is already finished, whether completed or cancelled earlier, causes the
        // response to be ignored entirely, so nothing is delivered twice.
        if (task.isFinished()) {
            return
        }
        val requestUuid = response.responseUUID
        // The copied request carries this response's UUID, so every SearchRequestInfo built below
        // points at this specific response.
        val request = CoreSearchRequest.withResponseUuid(callback.requestContext as CoreSearchRequest, requestUuid)
        // Records every child task started below, so that the generic catch can cancel them all if
        // processing fails partway.
        val children = ArrayList<DeferredResult>()
        try {
            // Each engine error type becomes a different callback finished on the main-thread
            // executor. The trailing integers are passed unchanged to the callback constructors,
            // and any error type not listed returns without finishing the task.
            if (response.results.isError) {
                val error = response.results.error
                if (error == null) {
                    IllegalStateException("CoreSearchResponse.isError == true but error is null", null)
                    ErrorLogger.log("CoreSearchResponse.isError == true but error is null")
                    return
                }
                when (error.typeInfo) {
                    null -> {
                        val exception = IllegalStateException("CoreSearchResponse.error.typeInfo is null")
                        task.finishOn(executor, IllegalStateCallback(exception, 1))
                        return
                    }
                    Error.Type.CONNECTION_ERROR -> {
                        val exception = IOException("Unable to perform search request: " + error.connectionError.message)
                        task.finishOn(executor, IoErrorCallback(exception, 1))
                        return
                    }
                    Error.Type.HTTP_ERROR -> {
                        val exception = FutureUtils.toException(error)
                        task.finishOn(executor, ExceptionCallback(exception, 5))
                        return
                    }
                    Error.Type.INTERNAL_ERROR -> {
                        val exception = Exception("Unable to perform search request: " + error.internalError.message)
                        task.finishOn(executor, ExceptionCallback(exception, 6))
                        return
                    }
                    // A cancelled request is not finished through finishOn; instead a
                    // DeferredAction wrapping the task and the error is posted to the executor.
                    Error.Type.REQUEST_CANCELLED -> {
                        val errorCallback = ErrorCallback(error, 1)
                        executor.execute(DeferredAction(task, errorCallback, 1))
                        return
                    }
                    else -> return
                }
            }
            // A non-error response without a value throws here. The generic catch below then
            // reports it as ExceptionCallback(e, 4), unless the task has already completed or been
            // cancelled.
            val coreResults: List<SearchResult> = response.results.value
                ?: throw IllegalArgumentException("Required value was null.")
            val requestInfo = SearchRequestInfo(response.request, request)
            val responseInfo = callback.createResponseInfo(response, requestInfo)
            // The query may be null. In that case isCategory is false and query?.mode !is ListMode
            // is true, so a null query takes the per-result branch but skips both the 404 and the
            // single-result checks, because those need a non-null query.
            val query = callback.searchQuery as SearchQuery?
            val isCategory = query?.mode is CategoryMode
            val factory = callback.resultFactory as SearchResultFactory
            if (!isCategory && query?.mode !is ListMode) {
                // With a query and zero results, the task finishes with a 404
                // SearchRequestException, so the empty-response callback at the end of this branch
                // is reached only when the query is null.
                if (query != null && coreResults.isEmpty()) {
                    val exception = SearchRequestException("No result found", 404)
                    task.finishOn(executor, DispatchTask(26, exception))
                    return
                }
                // Shortcut for exactly one result: if it is already resolved, it is delivered as
                // the selected result without any asynchronous resolve step.
                if (query != null && coreResults.size == 1) {
                    val firstResult = SearchResultMapper.map(coreResults.first())
                    if (SearchResultFactory.isResolved(firstResult)) {
                        // If create returns null, the task finishes with UnresolvedResultTask
                        // carrying all core results instead of a selection.
                        val resolved = SearchResultFactory.create(SearchResultMapper.map(coreResults.first()), requestInfo)
                        if (resolved != null) {
                            (callback.coreEngine as SearchEngineInterface).onSelected(response.request, coreResults.first())
                            var historyTask: DeferredResult? = null
                            // With history enabled, addRecord gets SelectedResultCallback variant
                            // 0 and runs on the worker executor. When addToHistory is false, or
                            // addRecord returns null, the result is delivered at once with variant
                            // 1.
                            if (callback.addToHistory) {
                                historyTask = (callback.historyProvider as HistoryProvider).addRecord(
                                    resolved,
                                    callback.workerExecutor as Executor,
                                    SelectedResultCallback(callback, resolved, responseInfo, 0)
                                )
                            }
                            if (historyTask == null) {
                                val selectedCallback = SelectedResultCallback(callback, resolved, responseInfo, 1)
                                (callback.task as DeferredResult).finishOn(
                                    callback.callbackExecutor as MainThreadExecutor,
                                    selectedCallback
                                )
                                return
                            }
                            // The history task is attached to the parent and recorded in children.
                            // Delivery is then left to the callback given to addRecord, so this
                            // method returns with the task still pending.
                            task.addChild(historyTask)
                            children.add(historyTask)
                            return
                        }
                        task.finishOn(executor, UnresolvedResultTask(coreResults, 1))
                        return
                    }
                }
                // Each ResultResolvedCallback gets its original index. For example, if result 2
                // resolves before result 0, it is still stored at slot 2, so the order of
                // completion does not change the order of results.
                val results = IndexedArray<Result<ResolvedSearchResult>>(0)
                coreResults.forEachIndexed { index, coreResult ->
                    val baseResult = SearchResultMapper.map(coreResult)
                    // Every result starts an asynchronous resolve on the worker executor, even
                    // results that are already resolved; completion is reported only through the
                    // callbacks.
                    val resolveTask = factory.resolve(
                        baseResult,
                        requestInfo,
                        callback.apiType as ApiType,
                        callback.workerExecutor as Executor,
                        ResultResolvedCallback(results, index, coreResults, callback, response, responseInfo)
                    )
                    task.addChild(resolveTask)
                    children.add(resolveTask)
                }
                // No child was started for an empty list, so the task finishes here with
                // EmptyResultCallback variant 1. Because of the 404 check above, this happens only
                // for a null query.
                if (coreResults.isEmpty()) {
                    task.finishOn(executor, EmptyResultCallback(responseInfo, 1))
                    return
                }
                // For a non-empty list, the method returns with the task unfinished; the
                // ResultResolvedCallback instances are responsible for finishing it.
                return
            }
            // Category and list queries resolve inline: each result goes through create, and null
            // outcomes are dropped rather than stored as failures.
            val resolvedResults = ArrayList<ResolvedSearchResult>()
            for (coreResult in coreResults) {
                val baseResult = SearchResultMapper.map(coreResult)
                val resolved = SearchResultFactory.create(baseResult, requestInfo)
                if (resolved != null) {
                    resolvedResults.add(resolved)
                }
            }
            // Compares counts to detect dropped results. For example, 5 core results with 1 failed
            // create give 4 against 5, so the check receives false; the LazyMessage holds what is
            // needed to build the message.
            Assertions.check(
                resolvedResults.size == coreResults.size,
                LazyMessage(coreResults, resolvedResults, requestInfo, 11)
            )
            // All resolved results are delivered together through MultiTask variant 7 with the
            // shared response info.
            task.finishOn(executor, MultiTask(callback, resolvedResults, responseInfo, 7))
            return
        } catch (e: InternalIgnorableException) {
            // the response is dropped without delivering a result
        } catch (e: Exception) {
            // Children started before the failure are cancelled first, whatever happens to the
            // task afterwards.
            for (child in children) {
                child.cancel()
            }
            // The cancelled flag is read under the task's own monitor. Only a task that is neither
            // completed nor cancelled receives the exception as ExceptionCallback variant 4;
            // otherwise the exception is rethrown to whoever is running this Runnable.
            if (!task.isCompleted()) {
                val cancelled = synchronized(task) { task.cancelled }
                if (!cancelled) {
                    task.finishOn(executor, ExceptionCallback(e, 4))
                    return
                }
            }
            throw e
        }
    }

    /**
     * Dispatches on kind. Every branch casts target and argument without checking, so a mismatched
     * pair throws ClassCastException here.
     */
    override fun run() {
        when (kind) {
            // Passes the value returned by firebaseMessaging.a() to the completion source. Any
            // Exception becomes setException, while Errors that are not Exceptions propagate.
            0 -> {
                val callback = argument as CompletionSource<String?>
                val firebaseMessaging = target as FirebaseMessaging
                try {
                    callback.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
            // Same pattern as kind 0: the value from produce() completes the source, and an
            // Exception fails it.
            1 -> {
                val callback1 = argument as CompletionSource<Void?>
                val provider = target as ResultProvider
                try {
                    callback1.setResult(provider.produce())
                } catch (e1: Exception) {
                    callback1.setException(e1)
                }
            }
            // Every execution listener is called with false while processor.lock is held, so the
            // listeners run inside the same monitor that other code synchronizing on that lock
            // uses.
            2 -> {
                val processor = target as Processor
                val workId = argument as WorkGenerationalId
                synchronized(processor.lock) {
                    for (listener in processor.executionListeners) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            // Stops the work identified by the token through the holder's launcher, passing the
            // constant 3 as the second argument.
            3 -> ((target as LauncherHolder).launcher as WorkLauncher).stopWork(argument as StartStopToken, 3)
            // Lazily creates the shared preferences at most once. A null context leaves them null,
            // and preferences that already exist are never replaced.
            4 -> {
                val preferences = target as PerfPreferences
                val context = argument as Context?
                if (preferences.sharedPreferences == null && context != null) {
                    preferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            // Each listener receives the value read from the source at the moment it is called, so
            // a value that changes during the loop can differ between listeners.
            5 -> {
                val listeners = target as List<ValueListener>
                val it2 = listeners.iterator()
                while (it2.hasNext()) {
                    val listener = it2.next()
                    listener.onValue((argument as ValueSource).value)
                }
            }
            // The metric is built from the builder on this thread and then passed on with
            // FOREGROUND_BACKGROUND.
            6 -> {
                val appStartTrace = target as AppStartTrace
                val metric = (argument as TraceMetricBuilder).build() as TraceMetric
                appStartTrace.n.c(metric, ProcessState.FOREGROUND_BACKGROUND)
            }
            // Cancels work by the string form of the UUID.
            7 -> {
                val id = (argument as UUID).toString()
                WorkOperations.cancelById(target as WorkRuntime, id)
            }
            // Turns a scan result into a result intent for the controller's activity and then
            // closes the controller. The image is saved only when returnImagePath is set.
            8 -> {
                val controller = (target as ControllerRef).controller as CaptureController
                val returnImagePath = controller.returnImagePath
                val scanResult = argument as ScanResult
                val activity = controller.activity
                var imageFilename: String?
                if (returnImagePath) {
                    val frame = scanResult.frame
                    val rawImage = frame.image
                    val rect = Rect(0, 0, rawImage.width, rawImage.height)
                    val yuv = YuvImage(rawImage.data, frame.format, rawImage.width, rawImage.height, null)
                    val out = ByteArrayOutputStream()
                    yuv.compressToJpeg(rect, 90, out)
                    val imageBitmapData = out.toByteArray()
                    val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                    var image = BitmapFactory.decodeByteArray(imageBitmapData, 0, imageBitmapData.size, options)
                    val rotation = frame.rotation
                    if (rotation != 0) {
                        val transformation = Matrix().apply { postRotate(rotation.toFloat()) }
                        image = Bitmap.createBitmap(image, 0, 0, image.width, image.height, transformation, false)
                    }
                    // The bitmap is written at quality 100 to a new temporary file in the
                    // activity's cache directory. An IOException is logged and leaves
                    // imageFilename null, so the path extra is simply left out.
                    try {
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fos = FileOutputStream(file)
                        image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        imageFilename = file.absolutePath
                    } catch (e: IOException) {
                        Log.w("j", "Unable to create temporary file and store bitmap! $e")
                        imageFilename = null
                    }
                } else {
                    imageFilename = null
                }
                // The text and format extras are always set, while raw bytes are added only when
                // they are present and non-empty.
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", scanResult.result.text)
                val result = scanResult.result
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val rawBytes = result.rawBytes
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.metadata
                // Each metadata extra is added only when its key is present and, for orientation
                // and error correction level, when the value is non-null after the cast.
                if (metadata != null) {
                    if (metadata.containsKey(MetadataKey.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[MetadataKey.UPC_EAN_EXTENSION]!!.toString()
                        )
                    }
                    val orientation = metadata[MetadataKey.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ec = metadata[MetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    if (ec != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ec)
                    }
                    // Segments are numbered from 0 in iteration order; for example, two segments
                    // become SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1. A null
                    // segment is still stored under its number.
                    val byteSegments = metadata[MetadataKey.BYTE_SEGMENTS] as Iterable<ByteArray?>?
                    if (byteSegments != null) {
                        var i = 0
                        for (byteSegment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", byteSegment)
                            i++
                        }
                    }
                }
                if (imageFilename != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imageFilename)
                }
                // The result is set on the activity before the controller closes, so it is in
                // place when the activity finishes.
                activity.setResult(-1, intent)
                controller.closeAndFinish()
            }
            9 -> (target as EventBus).publish(argument as Event)
            10 -> {
                // Unpacks the pair and hands both halves to the handler in order, first then
                // second.
                val handler = target as PairHandler
                val pair = argument as ValuePair
                handler.handle(pair.first, pair.second)
            }
            // Wraps the callback in CallbackTask variant 0 and posts it to the activity's executor
            // rather than running it on the current thread.
            11 -> {
                val activity = target as HostActivity
                val callback = argument as ActivityCallback
                val task = CallbackTask(0, callback, activity)
                activity.executor.execute(task)
            }
            // Builds a failed Result whose message joins the fixed text with the provider name's
            // string form, then invokes the delegate with it; the delegate is never given a
            // success.
            12 -> {
                val delegate = target as (Result<Any?>) -> Unit
                val message = "Unable to find data provider with name: " + (argument as DataProviderName)
                delegate.invoke(Result.failure(Exception(message)))
            }
            // The deferred result is completed before the callback hears about it, so the callback
            // always sees it already completed.
            13 -> {
                val deferredResult = target as DeferredResult
                val callback = argument as CompletionCallback
                deferredResult.complete()
                callback.onComplete(Unit)
            }
            // Sets a three-line error on the layout. The second and third lines are format strings
            // filled with the argument and with a date built from the millisecond value C_2.d()
            // returns and formatted by params.o. Spaces inside the filled values become
            // non-breaking spaces, so each value stays on one line.
            14 -> {
                val params = target as y_2
                val textInputLayout = params.m
                val context = textInputLayout.context
                val errorTitle = context.getString(2131952346)
                val errorMessage = String.format(
                    context.getString(2131952348),
                    (argument as String).replace(' ', '\u00A0')
                )
                val exampleFormat = context.getString(2131952347)
                val timeInMillis = C_2.d().timeInMillis
                val date = Date(timeInMillis)
                val errorExample = String.format(exampleFormat, params.o.format(date).replace(' ', '\u00A0'))
                textInputLayout.setError("$errorTitle\n$errorMessage\n$errorExample")
                params.v.getError()
                params.u.a()
            }
            // Kinds 15 through 21 forward target and argument unchanged to static helpers; the
            // casts are nullable, so null values reach the helpers as null.
            15 -> LifecycleMonitorAndroid.b(
                target as Map.Entry<*, *>?, argument as LifecycleState?
            )
            16 -> LifecycleUtils.c(
                target as ((LifecycleState) -> Unit)?, argument as LifecycleState?
            )
            17 -> AndroidBatteryMonitor.a(
                target as BatteryMonitorObserver?, argument as Expected<*, *>?
            )
            18 -> AndroidMovementMonitor.a(
                target as MovementModeObserver?, argument as MovementInfo?
            )
            19 -> EGLCore.a(
                target as HashSet<*>?, argument as RendererError?
            )
            20 -> EGLCore.b(
                target as LinkedList<*>?, argument as RendererSetupErrorListener?
            )
            21 -> SparseArrayHelper.update(
                target as StateHolder?, argument as LongSparseArray<*>?
            )
            // Handles kind 22. Response info is built here from the response metadata. Results
            // that are already resolved fill their slot inline, user records are resolved
            // asynchronously, and any other type fills its slot with a failure.
            22 -> {
                val callback = target as SearchResultsCallback
                val factory = callback.resultFactory as SearchResultFactory
                val executor = callback.callbackExecutor as MainThreadExecutor
                val response = argument as SearchResponse
                val task = callback.task as DeferredResult
                // An already finished task makes the whole response a no-op, the same rule that
                // kind 23 follows.
                if (!task.isFinished()) {
                    val requestUuid = response.responseUUID
                    val request = CoreSearchRequest.withResponseUuid(callback.requestContext as CoreSearchRequest, requestUuid)
                    val children = ArrayList<DeferredResult>()
                    try {
                        if (response.results.isError) {
                            val error = response.results.error
                            if (error == null) {
                                IllegalStateException("CoreSearchResponse.isError == true but error is null", null)
                                ErrorLogger.log("CoreSearchResponse.isError == true but error is null")
                                return
                            }
                            // Same mapping as kind 23, but with different trailing integers: 0 for
                            // the null type, connection and cancellation cases, and 1 and 2 for
                            // HTTP and internal errors.
                            when (error.typeInfo) {
                                null -> {
                                    val exception = IllegalStateException("CoreSearchResponse.error.typeInfo is null")
                                    task.finishOn(executor, IllegalStateCallback(exception, 0))
                                    return
                                }
                                Error.Type.CONNECTION_ERROR -> {
                                    val exception = IOException("Unable to perform search request: " + error.connectionError.message)
                                    task.finishOn(executor, IoErrorCallback(exception, 0))
                                    return
                                }
                                Error.Type.HTTP_ERROR -> {
                                    val exception = FutureUtils.toException(error)
                                    task.finishOn(executor, ExceptionCallback(exception, 1))
                                    return
                                }
                                Error.Type.INTERNAL_ERROR -> {
                                    val exception = Exception("Unable to perform search request: " + error.internalError.message)
                                    task.finishOn(executor, ExceptionCallback(exception, 2))
                                    return
                                }
                                Error.Type.REQUEST_CANCELLED -> {
                                    val errorCallback = ErrorCallback(error, 0)
                                    executor.execute(DeferredAction(task, errorCallback, 1))
                                    return
                                }
                                else -> return
                            }
                        }
                        val coreResults: List<SearchResult> = response.results.value
                            ?: throw IllegalArgumentException("Required value was null.")
                        val requestInfo = SearchRequestInfo(response.request, request)
                        val metadata = ResponseMetadataMapper.toMetadata(response)
                        val responseInfo = SearchResponseInfo(requestInfo, metadata, true)
                        val results = IndexedArray<Result<ResolvedSearchResult>>(0)
                        coreResults.forEachIndexed { index, coreResult ->
                            val baseResult = SearchResultMapper.map(coreResult)
                            // A resolved result whose create returns null is still stored, as a
                            // failure, at its index, so every index gets exactly one slot entry.
                            if (SearchResultFactory.isResolved(baseResult)) {
                                val resolved = SearchResultFactory.create(baseResult, requestInfo)
                                val outcome: Result<ResolvedSearchResult> = if (resolved == null) {
                                    Result.failure(Exception("Can't resolve search result: $baseResult"))
                                } else {
                                    Result.success(resolved)
                                }
                                results.append(index, outcome)
                            } else if (baseResult.type == ResultType.USER_RECORD) {
                                // The slot handler knows its index and the full list, so the
                                // asynchronous user-record resolution can fill the right slot
                                // later.
                                val slotHandler = ResultSlotHandler(results, index, coreResults, callback, responseInfo)
                                val resolveTask = factory.resolveUserRecord(
                                    baseResult,
                                    callback.workerExecutor as Executor,
                                    MultiTask(slotHandler, baseResult, requestInfo, 10)
                                )
                                task.addChild(resolveTask)
                                children.add(resolveTask)
                            } else {
                                val failure = Result.failure<ResolvedSearchResult>(
                                    Exception("Can't resolve search result $baseResult")
                                )
                                results.append(index, failure)
                            }
                            // Called after every element. For example, with results [resolved,
                            // user record, other], slots 0 and 2 are filled inline, while slot 1
                            // waits for the asynchronous handler.
                            SearchResultsCallback.notifyIfComplete(results, coreResults, callback, responseInfo)
                        }
                        // No element ran, so notifyIfComplete was never called; the empty case
                        // finishes explicitly with EmptyResultCallback variant 0.
                        if (coreResults.isEmpty()) {
                            task.finishOn(executor, EmptyResultCallback(responseInfo, 0))
                        }
                        return
                    } catch (e: Exception) {
                        // Unlike kind 23, no exception type is swallowed. Children are cancelled,
                        // and then the exception is reported as variant 0 unless the task is
                        // cancelled or completed, in which case it is rethrown.
                        for (child in children) {
                            child.cancel()
                        }
                        val cancelled = synchronized(task) { task.cancelled }
                        if (cancelled || task.isCompleted()) {
                            throw e
                        }
                        task.finishOn(executor, ExceptionCallback(e, 0))
                    }
                }
            }
            23 -> dispatchSearchResponse()
            // The finally block makes sure the ordered executor moves on to its next item even if
            // the runnable throws; the exception still propagates after runNext.
            24 -> {
                val runnable = argument as Runnable
                val executor = target as OrderedExecutor
                try {
                    runnable.run()
                } finally {
                    executor.runNext()
                }
            }
            25 -> {
                val provider = target as OptionalProvider
                val instanceProvider = argument as InstanceProvider
                // Providing is one-shot: once the delegate is no longer EMPTY_PROVIDER, a second
                // call fails this check with an IllegalStateException.
                check(provider.delegate === OptionalProvider.EMPTY_PROVIDER) { "provide() can be called only once." }
                // The pending handler is taken and cleared, and the delegate is set, in one block
                // under the provider's lock; the handler is then invoked outside that lock.
                val handler = synchronized(provider) {
                    val pending = provider.handler
                    provider.handler = null
                    provider.delegate = instanceProvider
                    pending
                }
                handler!!.handle(instanceProvider)
            }
            26 -> {
                val lazySet = target as LazySet
                val instanceProvider = argument as InstanceProvider
                // Under the set's lock, a provider that arrives before values exist is queued in
                // providers, while one that arrives afterwards is resolved with get() and its
                // instance added at once.
                synchronized(lazySet) {
                    val values = lazySet.values
                    if (values == null) {
                        lazySet.providers.add(instanceProvider)
                    } else {
                        values.add(instanceProvider.get())
                    }
                }
            }
            // The priority and the optional StrictMode policy are applied to the current thread
            // before the wrapped runnable runs, and they stay in effect on that thread afterwards.
            27 -> {
                val config = target as ThreadConfig
                Process.setThreadPriority(config.priority)
                val threadPolicy = config.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            // Completes the future with the callable's result, or with the Exception it throws.
            28 -> {
                val callable = target as Callable<*>
                val future = (argument as FutureHolder).future as ThreadFuture
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            else -> {
                // Every kind not matched above, including negative values and values above 28, is
                // treated as a font callback receiving the typeface.
                val fontCallback = target as FontCallback
                val type = argument as Typeface
                fontCallback.onFontRetrieved(type)
            }
        }
    }
}
