/*
 * Zero-argument property reference whose get() chooses its value by n: 0 reads value from an L0_2
 * receiver, 1 returns the receiver's simple class name, and any other n reads through h0.i's
 * d.s0(). invoke delegates to get, and reflection resolves the reference through
 * Reflection.property0.
 */
package com.britelio.ui.common

import Q.L0_2
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class i(
    i1: Int,
    @JvmField val n: Int,
    c: Class<*>,
    o: Any?,
    s: String,
    s1: String
) : kotlin.jvm.internal.p_2(o, c, s, s1, i1), KProperty0<Any?> {

    override fun computeReflected(): KCallable<*> {
        return Reflection.property0(this)
    }

    override fun get(): Any? {
        return when (n) {
            0 -> (receiver as L0_2<*>).value
            1 -> receiver.javaClass.simpleName
            else -> (receiver as h0.i).d.s0()
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
