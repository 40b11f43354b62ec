/*
 * One-argument lambda with two shared instances. n (m = 0) only checks that its argument is a
 * z0.F_2 and returns Unit, while o (m = 1) builds an x_2 from the first two numbers of a list.
 */
package com.britelio.ui.common

import kotlin.jvm.internal.Lambda
import z0.F_2

class o_2(i: Int, @JvmField val m: Int) : Lambda<Any?>(i), (Any?) -> Any? {

    override fun invoke(o1: Any?): Any? {
        return when (m) {
            0 -> {
                o1 as F_2
                Unit
            }
            else -> {
                // A list with fewer than two elements throws IndexOutOfBoundsException. For
                // example, [3, 7] gives x_2(3, 7), and any extra elements are ignored.
                val list = o1 as List<*>
                x_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }

    companion object {
        @JvmField
        val n = o_2(1, 0)

        @JvmField
        val o = o_2(1, 1)
    }
}
