/*
 * Helpers for reading styled attributes, rounding numbers and unwrapping cancellations. The three
 * TypedArray readers for colors and drawables share one pattern: a non-zero resource id is
 * resolved through a helper call first, and the array's own getter is the fallback when no id is
 * set or that call yields null. The cancellation pair rethrows the underlying cause of a
 * cancellation raised inside a block, but only while the calling coroutine is itself still active.
 */
package app.numeric

import O4.R3_2
import X2.m_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import j0.H_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import m1.a_2
import x.x_2

fun strokeOf(width: Float, color: Long): x_2 = x_2(width, H_2(color))

fun getColorStateList(context: Context, attributes: m_2, attr: Int): ColorStateList? {
    // The cast requires attributes.o to hold a TypedArray, and any other type throws
    // ClassCastException.
    val typedArray = attributes.o as TypedArray
    if (typedArray.hasValue(attr)) {
        val resourceId = typedArray.getResourceId(attr, 0)
        if (resourceId != 0) a_2.c(context, resourceId)?.let { return it }
    }
    return attributes.m(attr)
}

fun getColorStateListFromResource(context: Context, array: TypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) a_2.c(context, resourceId)?.let { return it }
    }
    return array.getColorStateList(index)
}

fun getDimensionPixelSizeAttrOrResource(
    context: Context,
    array: TypedArray,
    index: Int,
    defValue: Int
): Int {
    with(TypedValue()) {
        // Only a theme-attribute reference is resolved against the theme; plain values and missing
        // entries are read directly, with defValue as the fallback.
        if (!array.getValue(index, this) || this.type != TypedValue.TYPE_ATTRIBUTE)
            return array.getDimensionPixelSize(index, defValue)

        context.theme.obtainStyledAttributes(intArrayOf(this.data)).let {
            val result = it.getDimensionPixelSize(0, defValue)
            // The styled array is recycled before returning so it is released.
            it.recycle()
            return result
        }
    }
}

fun getDrawableAttr(context: Context, array: TypedArray, index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) R3_2.a(context, resourceId)?.let { return it }
    }
    return array.getDrawable(index)
}

/**
 * The threshold is inclusive: a fontScale of 1.3 counts as large, while 1.15 does not.
 */
fun Context.isLargeFontScale() = this.resources.configuration.fontScale >= 1.3f

fun roundToInt(value: Double): Int {
    // Values outside the Int range are clamped, e.g. 3e9 gives Int.MAX_VALUE, and NaN throws
    // IllegalArgumentException.
    require(!value.isNaN()) { "Cannot round NaN value." }
    return when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(value).toInt()
    }
}

fun roundFloatToInt(value: Float): Int {
    require(!value.isNaN()) { "Cannot round NaN value." }
    // Math.round on a Float already saturates at the Int bounds, so no clamping is needed here.
    return Math.round(value)
}

/**
 * Follows the causes of nested cancellation exceptions. Returns the first cause that is not
 * a cancellation; returns the receiver on a self-referencing cause or when the chain ends in null.
 */
internal fun Exception.unwrapCancellationException(): Throwable {
    var current: Throwable? = this
    while (current is CancellationException) {
        // A cause that points to itself would loop forever, so the receiver is returned instead.
        if (current == current.cause) {
            return this
        }
        current = current.cause
    }
    return current ?: this
}

internal suspend fun <T> withCancellationHandling(block: suspend () -> T): T {
    try {
        return block()
    } catch (e: CancellationException) {
        // If the caller's coroutine was cancelled, ensureActive throws that cancellation instead.
        // Only a cancellation raised inside block while the caller is still active gets unwrapped
        // and rethrown.
        coroutineContext.ensureActive()
        throw e.unwrapCancellationException()
    }
}
