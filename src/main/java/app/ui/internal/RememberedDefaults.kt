/*
 * Returns one shared params object when the arrangement and alignment are the defaults. For any
 * other pair it remembers a new L_2 keyed on both values, so a new one is built only when either
 * value changes.
 */
package app.ui.internal

import B.L_2
import B.c_2
import B.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object RememberedDefaults {
    @JvmField
    val defaultParams = L_2(
        h_2.a,
        c0.b_2.v
    )

    @Composable
    fun rememberParams(
        arrangement: c_2,
        alignment: c0.d_2
    ): L_2 = if (arrangement == h_2.a && alignment == c0.b_2.v) {
        defaultParams
    } else {
        remember(arrangement, alignment) {
            L_2(arrangement, alignment)
        }
    }
}
