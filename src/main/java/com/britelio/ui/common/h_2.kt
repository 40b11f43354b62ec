/*
 * Holds an interval list, reached through b.a, and a window of cached values in d, and answers
 * lookups by index over them. a and c both find the interval that holds a global index through
 * b.a.d and then work with the index relative to that interval's start. Equality and hash depend
 * only on b, so two instances with equal b are equal whatever their other fields hold.
 */
package com.britelio.ui.common

import E.P_2

class h_2(
    @JvmField val a: x_2,
    @JvmField val b: f_2,
    c1: c_2,
    @JvmField val d: P_2
) {
    @JvmField
    val c: c_2 = c1

    /**
     * Converts i1 to an offset inside its interval and calls that interval's n with the offset;
     * the return value is always null.
     */
    fun a(i1: Int): Any? {
        val b = this.b
        val i2 = b.a.d(i1)
        val i3 = i1 - i2.a
        (i2.c.n as bb.h_2).invoke(i3)
        return null
    }

    fun b(): Int {
        val b = this.b
        return b.a.b
    }

    /**
     * Looks up i1 in the window held by d, which starts at index d.b. For example, with d.b = 10
     * and a 5-element array, indices 10 to 14 read the array while 9 or 15 fall through. A miss or
     * a null slot yields a new E.g_2 wrapping i1, so the result is never null.
     */
    fun c(i1: Int): Any {
        val d = this.d
        val i2 = i1 - d.b
        var o: Any? = if (i2 >= 0) {
            val d1 = d.d as Array<*>
            if (i2 <= d1.size - 1) d1[i2] else null
        } else {
            null
        }
        if (o == null) {
            val b = this.b
            b.a.d(i1).a
            o = E.g_2(i1)
        }
        return o
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is h_2) {
            return false
        }
        return this.b == o.b
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }
}
