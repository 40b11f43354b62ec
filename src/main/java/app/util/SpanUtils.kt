/*
 * Converts between two request and response representations and applies colour, size and locale
 * spans to Spannable ranges. Headers are flattened to one entry per value on the way in and
 * regrouped by lowercased name on the way out. Every span goes through the local setSpan overload,
 * so every span is exclusive at both ends. The size and unit helpers branch on whether the value's
 * type matches the EM or SP constant, and do nothing or return NaN otherwise.
 */
package app.util

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import java.util.Locale
import kotlin.math.roundToInt

private const val UNIT_TYPE_SP = 4294967296L
private const val UNIT_TYPE_EM = 8589934592L

suspend fun o3.s_2.buildRequest(): kc.O_2 {
    val builder = kc.N_2()
    builder.e(a)
    builder.c(b, null)
    val hb = E3.c_2()
    // Each name with several values is added once per value.
    c.a.forEach { (name, values) ->
        values.forEach { value ->
            hb.d(name, value)
        }
    }
    builder.c = hb.e().f()
    return builder.a()
}

fun kc.U_2.buildResponse(): o3.t_2 {
    // LinkedHashMap keeps first-seen name order. Lowercasing merges pairs like "Set-Cookie" and
    // "set-cookie" into one list under "set-cookie", in arrival order.
    val headerMap = LinkedHashMap<String, MutableList<String>>()
    this.r.forEach { it ->
        val name = it.first.lowercase(Locale.ROOT)
        val value = it.second
        headerMap.getOrPut(name) { mutableListOf() }.add(value)
    }

    val headers = o3.r_2(headerMap.toMap())

    return o3.t_2(
        p,
        w,
        x,
        headers,
        s?.f0()?.let { o3.u_2(it) },
        this
    )
}

fun Spannable.setColorSpan(color: Long, start: Int, end: Int) {
    if (color != 16L) {
        val span = ForegroundColorSpan(j0.C_2.u(color))
        setSpan(region = start, end = end, span = span)
    }
}
fun Spannable.setFontSizeSpan(fontSize: Long, density: X0.c_2, start: Int, end: Int) {
    val type = X0.n_2.b(fontSize)
    when {
        // EM sizes become a relative span. SP sizes become an absolute pixel size, because dip is
        // false. Any other type adds no span.
        X0.o_2.a(type, UNIT_TYPE_EM) -> {
            val span = RelativeSizeSpan(X0.n_2.c(fontSize))
            setSpan(region = start, end = end, span = span)
        }
        X0.o_2.a(type, UNIT_TYPE_SP) -> {
            val span = AbsoluteSizeSpan(
                density.O(fontSize).roundToInt(), false
            )
            setSpan(region = start, end = end, span = span)
        }
    }
}

/**
 * Null settings add no span.
 */
fun Spannable.setLocaleSpan(localeSettings: R0.b_2?, start: Int, end: Int) {
    val localeSpan = localeSettings?.let {
        val locales = it.m.map(R0.a_2::a).toTypedArray()
        LocaleSpan(LocaleList(*locales))
    }
    localeSpan?.let {
        setSpan(region = start, end = end, span = localeSpan)
    }
}


fun Long.toFontScale(spValue: Float, density: X0.c_2): Float {
    val type = X0.n_2.b(this)
    return when {
        X0.o_2.a(type, UNIT_TYPE_EM) -> spValue * X0.n_2.c(this)
        X0.o_2.a(type, UNIT_TYPE_SP) -> {
            if (density.h() > 1.05) {
                spValue * (X0.n_2.c(this) / X0.n_2.c(density.U(spValue)))
            } else {
                density.O(this)
            }
        }
        else -> {
            Float.NaN
        }
    }
}

fun Long.toPx(relativeValue: Float, density: X0.c_2): Float {
    return when {
        // The first matching case wins, and that case returns relativeValue unchanged.
        X0.n_2.a(this, X0.n_2.c) -> relativeValue
        X0.o_2.a(X0.n_2.b(this), UNIT_TYPE_SP) -> density.O(this)
        X0.o_2.a(X0.n_2.b(this), UNIT_TYPE_EM) -> relativeValue * X0.n_2.c(this)
        else -> Float.NaN
    }
}

/**
 * region is the start index. Callers pass named arguments, so the parameter order does not matter
 * to them.
 */
fun Spannable.setSpan(span: Any, region: Int, end: Int) {
    setSpan(span, region, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
