/*
 * Base for suspend lambdas whose arity is fixed at 2. When there is no completion, toString
 * renders them as lambda text.
 */
package Cb

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class i(completion: Continuation<Any?>?) : h_2(completion), FunctionBase<Any?> {
    @JvmField
    val m: Int = 2

    final override val arity: Int
        get() = m

    final override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
