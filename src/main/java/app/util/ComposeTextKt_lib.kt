// Out of the build: ComposeTextKt.kt's copies of androidx.tracing's reflective Trace helpers and
// Firebase's LibraryVersionComponent; the app's part is the text composables.

import android.content.Context
import android.os.Build
import android.os.Trace
import android.util.Log
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import app.version.LibraryVersion
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Tag passed to every reflective isTagEnabled call; it stays 0 until the first lookup reads
 * TRACE_TAG_APP.
 */
@JvmField
var traceTagApp: Long = 0L

/**
 * Cached handle; while it is null, isTraceEnabled repeats both lookups, so a failed lookup is
 * retried on the next call.
 */
@JvmField
var isTagEnabledMethod: Method? = null

@JvmField
var spareTraceMethod: Method? = null

@JvmField
var extraTraceMethod: Method? = null


/**
 * The LibraryVersion is built once, so the factory returns that same instance each time;
 * intoSetBuilder adds it as one member of a set of LibraryVersion.
 */
fun libraryVersionComponent(sdkName: String, version: String): Component<*> {
    val libraryVersion = LibraryVersion.create(sdkName, version)
    return Component.intoSetBuilder(LibraryVersion::class.java)
        .factory { libraryVersion }
        .build()
}

/**
 * Here the version is read only when the factory runs, from the Context that the container must
 * supply because of the required dependency.
 */
fun libraryVersionFromContext(
    sdkName: String,
    extractor: LibraryVersionComponent.VersionExtractor<Context>
): Component<*> =
    Component.intoSetBuilder(LibraryVersion::class.java)
        .add(Dependency.required(Context::class.java))
        .factory { container ->
            LibraryVersion.create(sdkName, extractor.extract(container.get(Context::class.java)))
        }
        .build()

// Rethrows failures raised inside the reflected method; anything else is only logged.
fun handleReflectionException(methodName: String, exception: Exception) {
    if (exception is InvocationTargetException) {
        // A runtime cause is rethrown as is; any other cause, whether a checked exception or an
        // Error, is wrapped in a RuntimeException.
        val cause = exception.cause
        if (cause is RuntimeException) {
            throw cause
        }
        throw RuntimeException(cause)
    }
    Log.v("Trace", "Unable to call $methodName via reflection", exception)
}

fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return Trace.isEnabled()
    }
    // Older platforms only expose the tag check through reflection.
    try {
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        handleReflectionException("isTagEnabled", e)
        return false
    }
}

/**
 * A 200-character label returns its first 127 characters; labels of 127 or fewer characters come
 * back unchanged.
 */
fun truncateTraceLabel(label: String): String {
    if (label.length <= 127) {
        return label
    }
    return label.substring(0, 127)
}
