/*
 * Base for suspend lambdas whose arity is passed in. toString renders lambda text only when there
 * is no completion, and otherwise defers to the superclass.
 */
package Cb

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class j_2(override val arity: Int, completion: Continuation<Any?>?) :
    c_2(completion), FunctionBase<Any?> {

    override fun toString(): String {
        return if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
    }
}
