/*
 * Validates arguments with y4.E_2 before building holder and key objects, and offers small checks
 * on bytes and on elements keyed by Ab.j_2.
 */
package app.util

import M1.e_2
import android.os.Looper
import java.util.concurrent.Executor
import x4.j_2

fun createLooperListenerHolder(looper: Looper?, listener: Any?, listenerKey: String?): e_2 {
    // The listener is checked first, so when both are null the error names the listener.
    y4.E_2.i("Listener must not be null", listener)
    y4.E_2.i("Looper must not be null", looper)
    return e_2(looper, listener, listenerKey)
}

fun createExecutorListenerHolder(listener: Any?, listenerKey: String?, executor: Executor?): e_2 {
    y4.E_2.i("Listener must not be null", listener)
    y4.E_2.i("Executor must not be null", executor)
    return e_2(listener, listenerKey, executor)
}

fun createRegistrationKey(type: String?, listener: Any?): j_2 {
    y4.E_2.i("Listener must not be null", listener)
    y4.E_2.f(type, "Listener type must not be empty")
    return j_2(type, listener)
}

fun isNotContinuationByte(b: Byte): Boolean {
    // UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so any other byte returns
    // true.
    return b > -65
}

fun minusElementByKey(element: Ab.i, key: Ab.j_2): Ab.k_2 {
    return if (element.key == key) Ab.l_2.m else element
}

fun plusContext(element: Ab.i, context: Ab.k_2): Ab.k_2 {
    // Identity comparison with Ab.l_2.m; any other context is folded starting from element.
    return if (context === Ab.l_2.m) {
        element
    } else {
        context.fold(element, Ab.c_2(1))
    }
}

fun getElementByKey(element: Ab.i, key: Ab.j_2): Ab.i? {
    return if (element.key == key) element else null
}
