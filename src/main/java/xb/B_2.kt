package xb

import android.widget.TextView
import java.util.LinkedHashSet

object B_2 {

    @JvmStatic
    fun yb.g_2.a(): yb.g_2 {
        return this.m.run {
            b()
            if (u > 0) this@a
            else yb.g_2.n
        }
    }

    @JvmStatic
    fun Map<String, b2.g_2?>.b(p: (String) -> Boolean): ArrayList<String> {
        // Keeps keys whose value has b and c both false, then filters them by p. A null value
        // throws at the !!.
        return filter { (_, value) ->
            !value?.b!! && !value.c
        }.keys.filterTo(ArrayList(), p)
    }

    /* Returns a [LinkedHashSet] of the given elements in their order. */
    @JvmStatic
    fun c(vararg elements: Any?): Set<Any?> {
        // A duplicate keeps its first position.
        return LinkedHashSet<Any?>(z_2.d(elements.size)).apply {
            elements.forEach { e: Any? -> add(e) }
        }
    }

    @JvmStatic
    fun d(set: Set<b2.h_2?>, element: b2.h_2?): LinkedHashSet<b2.h_2?> {
        // element goes last. If it is already in set, the order is unchanged.
        return LinkedHashSet<b2.h_2?>(z_2.d(set.size + 1))
            .apply { addAll(set); add(element) }
    }

    /* Sets the line height by adjusting the extra spacing over the font's own line height. */
    @JvmStatic
    fun TextView.e(lineHeight: Int) {
        O4.k_2.b(lineHeight)
        val textLineHeight = paint.getFontMetricsInt(null)
        // The extra spacing is added to the font's own height. For 24 wanted and 20 from the font,
        // 4 is added. A smaller target gives negative spacing.
        if (lineHeight != textLineHeight)
            setLineSpacing((lineHeight - textLineHeight).toFloat(), 1f)

    }
}
