/*
 * One-argument lambda with two modes, set by the constructor. In mode 0 it runs an f0_2 built from
 * two lists against an F_2 while the F_2's a flag is set, then reads the V_2's value. In mode 1 it
 * takes a possibly null throwable, stores a code from a P2.x_2 into an atomic on O2.z_2, and, when
 * n is set and a string was given, ends an async trace section. Fields o, p and q hold different
 * types in each mode, so each branch casts them back and relies on the constructor having set m to
 * match.
 */
package com.britelio.ui.common

import C0.f0_2
import O4.I_2
import P2.J_2
import Q.V_2
import android.os.Build
import android.os.Trace
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import z0.F_2

class p_2 : Lambda<Any?>, (Any?) -> Any? {
    /**
     * 0 selects the list mode and 1 the throwable mode; invoke treats any non-zero value as the
     * throwable mode.
     */
    @JvmField
    val m: Int

    /**
     * Holds the V_2 in mode 0 and the O2.z_2 in mode 1.
     */
    @JvmField
    val o: Any?

    @JvmField
    val n: Boolean

    /**
     * Holds an ArrayList in mode 0 and a nullable string used for tracing in mode 1.
     */
    @JvmField
    val p: Serializable?

    @JvmField
    val q: Any?

    constructor(z_: O2.z_2, z: Boolean, s1: String?, j_: J_2) : super(1) {
        m = 1
        o = z_
        n = z
        p = s1
        q = j_
    }

    /**
     * In this mode n is passed to f0_2 and does not control tracing.
     */
    constructor(v_: V_2<*>, list: ArrayList<*>, list1: List<*>, z: Boolean) : super(1) {
        m = 0
        o = v_
        p = list
        q = list1
        n = z
    }

    override fun invoke(o1: Any?): Any? {
        when (m) {
            0 -> {
                val f_ = o1 as F_2
                val f0_ = f0_2(p as ArrayList<*>, this.q as List<*>, n)
                // a stays true only while f0_ runs; if f0_ throws, the reset below is skipped.
                f_.a = true
                f0_.invoke(f_)
                f_.a = false
                (o as V_2<*>).value
                return Unit
            }
            else -> {
                // A null throwable skips the code update and goes straight to the tracing check.
                val e = o1 as Throwable?
                if (e is P2.x_2) {
                    // compareAndSet stores m1 only while the atomic still holds -256, so the first
                    // code recorded wins and later codes are dropped.
                    val m1 = e.m
                    (o as O2.z_2).o.compareAndSet(-256, m1)
                }
                // The trace section is ended only when n is true and a string was supplied.
                if (n) {
                    val p1 = p as String?
                    if (p1 != null) {
                        val q = this.q as J_2
                        val e1 = q.e
                        // The hash of q.a is passed as the cookie on both code paths below.
                        val hashCode = q.a.hashCode()
                        // From API 29 the call goes through F2.a_2.b; earlier versions take the
                        // reflective path.
                        if (Build.VERSION.SDK_INT >= 29) {
                            F2.a_2.b(hashCode, I_2.i(p1))
                        } else {
                            val s1 = I_2.i(p1)
                            // Trace.asyncTraceEnd is hidden before API 29, so it is called by reflection
                            try {
                                // The Method is looked up once and cached in I_2.d; if the lookup
                                // throws, d stays null and the lookup is retried on the next call.
                                if (I_2.d == null) {
                                    val cs = arrayOf(
                                        Long::class.javaPrimitiveType,
                                        String::class.java,
                                        Int::class.javaPrimitiveType
                                    )
                                    I_2.d = Trace::class.java.getMethod("asyncTraceEnd", *cs)
                                }
                                // asyncTraceEnd is static, so the receiver is null, and I_2.a is
                                // passed as the tag.
                                I_2.d.invoke(null, I_2.a, s1, hashCode)
                            } catch (e2: Exception) {
                                // Any failure in the lookup or the call goes to I_2.g with the
                                // method name and does not propagate.
                                I_2.g("asyncTraceEnd", e2)
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
