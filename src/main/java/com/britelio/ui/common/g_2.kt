/*
 * Two-argument lambda. When o_2.K accepts the bits of its integer argument, it finds item n in
 * h_2's interval list and calls that interval's content with the item's offset; otherwise it calls
 * N on the first argument.
 */
package com.britelio.ui.common

import E.P_2
import kotlin.jvm.internal.Lambda

class g_2(@JvmField val m: h_2, @JvmField val n: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val o_ = o as Q.o_2
        val intValue = (o1 as Number).toInt()
        // K receives bit 0 of the flags and whether bits 0–1 differ from 2. For example, flags 2
        // give K(0, false) and flags 3 give K(1, true).
        if (o_.K(intValue and 1, (intValue and 3) != 2)) {
            val m = this.m
            val a: P_2 = m.b.a
            val n = this.n
            val i1: E.i = a.d(n)
            // Index of the item inside its interval
            val i2 = n - i1.a
            val o2 = i1.c.o as Y.d_2
            o2.b(m.c, i2, o_, 0)
        } else {
            o_.N()
        }
        return Unit
    }
}
