/*
 * Three-argument lambda that shifts its two integer arguments by the captured o and p. It turns
 * them, together with n, into two values through X0.b_2.f and X0.b_2.e, and passes those with an
 * empty map and the callback to m.n.y, returning that call's result.
 */
package com.britelio.ui.common

import kotlin.jvm.internal.Lambda

class l_2(
    @JvmField val m: E.w_2,
    @JvmField val n: Long,
    @JvmField val o: Int,
    @JvmField val p: Int
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val intValue = (o as Number).toInt()
        val intValue1 = (o1 as Number).toInt()
        val c_ = o2 as (Any?) -> Any?
        val i = intValue + this.o
        val n = this.n
        // With o = 2 and a first argument of 3, f receives 5; the second value is shifted by p in
        // the same way.
        val f = X0.b_2.f(i, n)
        val e = X0.b_2.e(intValue1 + p, n)
        return this.m.n.y(f, e, emptyMap(), c_)
    }
}
