/*
 * Two-argument lambda that discards its integer argument and casts the first argument to Q.o_2. It
 * forwards its nine captured values, that argument and Q.b_2.u(196609) to O4.u_2.a, then returns
 * Unit.
 */
package com.britelio.ui.common

import B.E_2
import kotlin.jvm.internal.Lambda

class b_2(
    @JvmField val m: c0.j_2,
    @JvmField val n: x_2,
    @JvmField val o: E_2,
    @JvmField val p: B.c_2,
    @JvmField val q: c0.d_2,
    @JvmField val r: y.m_2,
    @JvmField val s: Boolean,
    @JvmField val t: x.n_2,
    @JvmField val u: (Any?) -> Any?,
    i: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val o_ = o as Q.o_2
        (o1 as Number).toInt()
        val u = Q.b_2.u(196609)
        O4.u_2.a(m, n, this.o, p, q, r, s, t, this.u, o_, u)
        return Unit
    }
}
