/*
 * Two-argument lambda that discards its integer argument and casts the first argument to Q.o_2. It
 * forwards the nine captured values, that argument and two results of Q.b_2.u to O4.v_2.a, then
 * returns Unit.
 */
package com.britelio.ui.common

import B.E_2
import kotlin.jvm.internal.Lambda

class k_2(
    @JvmField val m: c0.j_2,
    @JvmField val n: x_2,
    @JvmField val o: E_2,
    @JvmField val p: y.m_2,
    @JvmField val q: Boolean,
    @JvmField val r: x.n_2,
    @JvmField val s: c0.d_2,
    @JvmField val t: B.c_2,
    @JvmField val u: (Any?) -> Any?,
    @JvmField val v: Int,
    @JvmField val w: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val o_ = o as Q.o_2
        (o1 as Number).toInt()
        // Bit 0 of v is forced on before the call, so v = 4 becomes 5, while w is passed
        // unchanged.
        val u = Q.b_2.u(v or 1)
        val u1 = Q.b_2.u(w)
        O4.v_2.a(m, n, this.o, p, q, r, s, t, this.u, o_, u, u1)
        return Unit
    }
}
