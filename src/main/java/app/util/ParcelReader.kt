/*
 * Reads size-prefixed fields and object headers from a Parcel, plus two separate helpers for
 * looking up a Context and evaluating a function call. Each field reader gets the field size from
 * the header through readFieldSize, records the position after that, reads the value, then jumps
 * to that position plus the size. The cursor therefore ends at the field's end however much the
 * inner read consumed. readObjectHeader returns an end position that can be checked with
 * validateSizeEnd.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.t_2
import X2.EvaluationContext

/**
 * The scope is asked for a Context instance, and the caught lookup failure is replaced by an
 * exception whose message points to the androidContext() configuration.
 */
fun resolveContext(scope: Tc.a_2): Context = try {
    scope.b(null, null, Context::class) as Context
} catch (e: Lc.b_2) {
    throw Dc.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", 0)
}

internal fun Parcel.readBundle(header: Int): Bundle? {
    val maxSize = readFieldSize(header)
    val offset = dataPosition()
    // A zero size means the field holds no value, so null is returned and nothing past the size is
    // read.
    if (maxSize == 0) return null
    val bundle = readBundle()
    setDataPosition(offset + maxSize)
    return bundle
}

internal fun Parcel.readIntArray(header: Int): IntArray? {
    val maxSize = readFieldSize(header)
    val offset = dataPosition()
    if (maxSize == 0) return null
    val array = createIntArray()
    setDataPosition(offset + maxSize)
    return array
}

internal fun <T : Parcelable?> Parcel.readParcelable(
    header: Int,
    creator: Parcelable.Creator<T>,
): T? {
    val maxSize = readFieldSize(header)
    val offset = dataPosition()
    if (maxSize == 0) return null
    val parcelable = creator.createFromParcel(this)
    setDataPosition(offset + maxSize)
    return parcelable
}

internal fun Parcel.readString(header: Int): String? {
    val maxSize = readFieldSize(header)
    val offset = dataPosition()
    if (maxSize == 0) return null
    val string = readString()
    setDataPosition(offset + maxSize)
    return string
}

internal fun <T : Parcelable?> Parcel.readTypedArray(
    header: Int,
    creator: Parcelable.Creator<T>,
): Array<T>? {
    val maxSize = readFieldSize(header)
    val offset = dataPosition()
    if (maxSize == 0) return null
    val array = createTypedArray(creator)
    setDataPosition(offset + maxSize)
    return array
}

internal fun <T : Parcelable?> Parcel.readTypedArrayList(
    header: Int,
    creator: Parcelable.Creator<T>,
): ArrayList<T>? {
    val maxSize = readFieldSize(header)
    val offset = dataPosition()
    if (maxSize == 0) return null
    val array = createTypedArrayList(creator)
    setDataPosition(offset + maxSize)
    return array
}

/**
 * Any mismatch throws, whether the reader stopped short of end or went past it.
 */
internal fun validateSizeEnd(parcel: Parcel, end: Int) {
    val readEnd = parcel.dataPosition()
    if (readEnd != end) {
        throw z4.b_2("Overread allowed size end=$end", parcel)
    }
}

/**
 * The size must be exactly 4, and any nonzero int counts as true.
 */
internal fun Parcel.readBoolean(header: Int): Boolean {
    enforceHeaderSize(header, 4)
    return readInt() != 0
}

internal fun Parcel.readIBinder(header: Int): IBinder? {
    val maxSize = readFieldSize(header)
    val offset = dataPosition()
    if (maxSize == 0) return null
    val iBinder = readStrongBinder()
    setDataPosition(offset + maxSize)
    return iBinder
}

internal fun Parcel.readInt(header: Int): Int {
    enforceHeaderSize(header, 4)
    return readInt()
}

internal fun Parcel.readLong(header: Int): Long {
    enforceHeaderSize(header, 8)
    return readLong()
}

// The size sits in the header's upper 16 bits; if they are all set, the size follows as a separate int.
internal fun Parcel.readFieldSize(header: Int): Int =
    if (header and -0x10000 != -0x10000) {
        // For example, header 0x00080003 gives a size of 8 without reading anything more.
        header shr 16 and 0xFFFF
    } else {
        readInt()
    }

internal fun Parcel.enforceSizeEquals(header: Int, expected: Int) {
    if (header != expected) {
        throw z4.b_2("Expected size $expected got $header (0x${Integer.toHexString(header)})", this)
    }
}

internal fun Parcel.skipField(header: Int) {
    val maxSize = readFieldSize(header)
    // The field is passed over without being parsed, using only its declared size.
    setDataPosition(dataPosition() + maxSize)
}

// Reads the object header and returns the position where the object ends.
internal fun Parcel.readObjectHeader(): Int {
    val header = readInt()
    val maxSize = readFieldSize(header)
    val position = dataPosition()
    // Only the low 16 bits of the header are compared against the fixed marker value.
    if (header.toChar().toInt() != 0x4F45) {
        throw z4.b_2("Expected object header. Got 0x${Integer.toHexString(header)}", this)
    }

    val size = position + maxSize
    // The size < position test catches int overflow when a huge size wraps the sum negative. The
    // second test rejects an end beyond the parcel's data.
    if (size < position || size > dataSize()) {
        throw z4.b_2("Size read is invalid start=$position end=$size", this)
    }
    return size
}

internal fun Parcel.enforceHeaderSize(header: Int, expected: Int) {
    // When the upper 16 bits are all set, this consumes an extra int before the size is compared.
    val size = readFieldSize(header)
    enforceSizeEquals(size, expected)
}

internal fun evaluateFunctionCall(
    scope: j_2,
    functionCall: q_2,
    context: EvaluationContext,
    params: ArrayList<out n_2>,
): n_2 {
    // A name found in the scope takes priority, so an entry named hasOwnProperty hides the
    // built-in check below.
    val functionName = functionCall.m
    if (scope.k(functionName)) {
        val value = scope.o(functionName)
        if (value !is h_2) {
            throw IllegalArgumentException("$functionName is not a function")
        }
        return value.a(context, params)
    }
    if ("hasOwnProperty" == functionName) {
        Arguments.checkArity(1, "hasOwnProperty", params)
        val param = params[0]
        // The single argument is evaluated and converted with f() to get the key. The result is
        // n_2.i when the scope holds that key, otherwise n_2.j.
        val paramKey = (context.evaluator as t_2).a(context, param).f()
        return if (scope.k(paramKey)) n_2.i else n_2.j
    }
    throw IllegalArgumentException("Object has no function $functionName")
}
