/*
 * Zero-argument lambda that reads the value of a captured V_2 and shapes it by m. With m = 0 it
 * wraps the value as a function in f_2, with 1 it calls the value and casts the result to h_2,
 * with 2 it returns the value as a nullable list, and with any other m it casts the value to
 * M.h_2.
 */
package com.britelio.ui.common

import Q.L0_2
import Q.V_2
import kotlin.jvm.internal.Lambda

class j_2(v_: V_2<*>, i: Int) : Lambda<Any?>(0), () -> Any? {
    @JvmField
    val m: Int = i

    @JvmField
    val n: V_2<*> = v_

    override fun invoke(): Any? {
        return when (m) {
            0 -> f_2(this.n.value as (Any?) -> Any?)
            1 -> (this.n.value as () -> Any?).invoke() as h_2
            2 -> {
                // This is the only branch that accepts a null value, returning null instead of
                // failing the cast.
                val n: L0_2<*>? = this.n
                n?.value as List<*>?
            }
            else -> this.n.value as M.h_2
        }
    }
}
