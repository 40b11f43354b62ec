// Out of the build: BundleExtensionsKt's copy of androidx.savedstate's internal Bundle getOrThrow
// helpers, which nothing in the app calls; the app's part (getWidgetIdKey) stays in BundleExtensionsKt.
package app.util

import android.os.Build
import android.os.Bundle
import app.bundle.keyNotFoundError
import java.util.ArrayList

/**
 * A stored Int.MIN_VALUE or Int.MAX_VALUE is still returned, because each passes one of the two
 * probes.
 */
internal fun Bundle.getIntOrThrow(key: String): Int {
    var value = getInt(key, Int.MIN_VALUE)
    if (value != Int.MIN_VALUE) return value
    // If the value was Int.MIN_VALUE we're unsure if its what's in the Bundle or the default value.
    value = getInt(key, Int.MAX_VALUE)
    if (value != Int.MAX_VALUE) return value
    // If the value was Int.MAX_VALUE we're still unsure. If both were Int DEFAULT values, then the key is missing.
    keyNotFoundError(key)
}

internal fun Bundle.getBundleOrThrow(key: String): Bundle =
    getBundle(key) ?: keyNotFoundError(key)

internal fun Bundle.getParcelableArrayListOrThrow(key: String): ArrayList<Bundle> {
    // From API 34 the typed overload is used. Older versions fall back to the deprecated call.
    val bundleValue = if (Build.VERSION.SDK_INT >= 34) getParcelableArrayList(key, Bundle::class.java)
    else @Suppress("DEPRECATION") getParcelableArrayList<Bundle>(key)

    if (bundleValue != null) {
        return bundleValue
    }
    keyNotFoundError(key)
}

/**
 * False for a missing key. True only when the key is present and maps to null.
 */
internal fun Bundle.isNullValue(key: String): Boolean = this.containsKey(key) && this.get(key) == null


@JvmField
var bundleHelper: BundleHelper? = null
