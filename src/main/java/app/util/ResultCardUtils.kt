package app.util

import O4.X2_2
import O4.Z2
import O4.o5_2
import com.mapbox.search.internal.bindgen.ApiType

object ResultCardUtils {
    // Card with a title row (optional icon), an optional subtitle and an optional action button.
    @JvmStatic
    fun showResultCard(
        title: String,
        subtitle: String,
        actionLabel: String,
        showAction: Boolean,
        showIcon: Boolean,
        onAction: Lb.a_2?,
        onIcon: Lb.a_2?,
        composer: Q.o_2,
        changed: Int
    ) {
        composer.T(1172156531)
        // Flag pairs are: title 4/2, subtitle 32/16, actionLabel 256/128, showAction 2048/1024,
        // showIcon 16384/8192, onAction 131072/65536, onIcon 1048576/524288.
        val dirty = changed or (if (composer.g(title)) 4 else 2) or (if (composer.g(subtitle)) 32 else 16) or
            (if (composer.g(actionLabel)) 256 else 128) or (if (composer.h(showAction)) 2048 else 1024) or
            (if (composer.h(showIcon)) 16384 else 8192) or (if (composer.i(onAction)) 131072 else 65536) or
            (if (composer.i(onIcon)) 1048576 else 524288)
        // 0x92493 keeps bit 0 and the low flag of all seven parameters; 599186 (0x92492) means all
        // seven are flagged unchanged with bit 0 clear.
        if ((dirty and 0x92493) == 599186 && composer.x()) {
            composer.N()
        } else {
            val modifier = c0.j_2.b
            val cardModifier = androidx.compose.foundation.layout.b_2.f(
                androidx.compose.foundation.a_2.a(modifier, X2_2.a(2131099813, composer), j0.C_2.a),
                Z2.b(2131166014, composer),
                Z2.b(2131166013, composer)
            )
            val columnSpacing = Z2.b(2131165758, composer)
            val columnPolicy = B.q_2.a(B.d_2(columnSpacing), c0.b_2.y, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = c0.n_2.b(composer, cardModifier)
            val nodeConstructor = B0.g_2.b
            composer.V()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.f0()
            }
            val setMeasurePolicy = B0.g_2.e
            Q.b_2.s(setMeasurePolicy, composer, columnPolicy)
            val setLocals = B0.g_2.d
            Q.b_2.s(setLocals, composer, columnLocals)
            val setCompositeHash = B0.g_2.f
            if (composer.O || composer.H() != columnHash) {
                p0.F_2.l(columnHash, composer, columnHash, setCompositeHash)
            }
            val setModifier = B0.g_2.c
            Q.b_2.s(setModifier, composer, columnModifier)
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            val rowPolicy = B.J_2.a(B.h_2.e, c0.b_2.v, composer, 6)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = c0.n_2.b(composer, fillMaxWidth)
            composer.V()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.f0()
            }
            Q.b_2.s(setMeasurePolicy, composer, rowPolicy)
            Q.b_2.s(setLocals, composer, rowLocals)
            if (composer.O || composer.H() != rowHash) {
                p0.F_2.l(rowHash, composer, rowHash, setCompositeHash)
            }
            Q.b_2.s(setModifier, composer, rowModifier)
            val fontWeight = O0.l_2.r
            val fontSize = o5_2.b(18)
            val titleColor = X2_2.a(2131099711, composer)
            val titleStyle = (composer.k(N.l0_2.a) as N.j0_2).j
            // The title's B.M_2.a value is 0.8f when showIcon is true and 1.0f otherwise.
            N.i0_2.a(
                title, B.M_2.a(if (showIcon) 0.8f else 1.0f), titleColor, fontSize, fontWeight, 0L, 0L, 0, false, 0, 0,
                titleStyle, composer, (dirty and 0xe) or 0x30c00, 65488
            )
            composer.S(1193484397)
            val emptySlot = Q.k_2.a
            if (showIcon) {
                val iconColors = N.V_2.j(X2_2.a(2131099711, composer), composer)
                val iconModifier = androidx.compose.foundation.layout.c_2.c(modifier, 22f)
                composer.S(5004770)
                // The mask 0x380000 isolates onIcon's flags, and 1048576 means onIcon changed, so
                // a new wrapper is built.
                val onIconChanged = (dirty and 0x380000) == 1048576
                var onClick = composer.H()
                if (onIconChanged || onClick == emptySlot) {
                    // onIcon may be null here; it is passed to Ma.o_2 unchanged.
                    onClick = Ma.o_2(11, onIcon)
                    composer.c0(onClick)
                }
                val iconClick = onClick as Lb.a_2
                composer.p(false)
                N.V_2.f(iconClick, iconModifier, false, iconColors, ya.j_2.a, composer, 196656, 20)
            }
            composer.p(false)
            composer.p(true)
            composer.S(1814992688)
            // An empty subtitle is not drawn at all.
            if (subtitle.length > 0) {
                AppText.TextWithPadding(subtitle, null, 0, null, composer, (dirty shr 3) and 0xe, 14)
            }
            composer.p(false)
            composer.S(1814996145)
            if (showAction) {
                val buttonColors = N.k_2.a(X2_2.a(2131099715, composer), X2_2.a(2131100537, composer), composer, 12)
                val zero = 0f
                val buttonModifier = androidx.compose.foundation.layout.b_2.h(modifier, zero, Z2.b(2131166016, composer), zero, zero)
                composer.S(5004770)
                // The mask 0x70000 isolates onAction's flags, and 131072 means onAction changed.
                val onActionChanged = (dirty and 0x70000) == 131072
                var onClick = composer.H()
                if (onActionChanged || onClick == emptySlot) {
                    onClick = Ma.o_2(12, onAction)
                    composer.c0(onClick)
                }
                val actionClick = onClick as Lb.a_2
                composer.p(false)
                N.V_2.b(
                    actionClick, buttonModifier, false, null, buttonColors, null, null,
                    Y.e_2.d(698167211, ya.b_2(actionLabel, 1), composer), composer, 805306368, 492
                )
            }
            composer.p(false)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // This captures changed, not dirty, so a rerun recomputes every flag.
            scope.d = ya.a_2(title, subtitle, actionLabel, showAction, showIcon, onAction, onIcon, changed, 1)
        }
    }
}

/**
 * There is no else branch, so every value of b9.a_2 must have a mapping here.
 */
fun b9.a_2.toApiType() = when (this) {
    b9.a_2.GEOCODING -> ApiType.GEOCODING
    b9.a_2.SBS -> ApiType.SBS
    b9.a_2.SEARCH_BOX -> ApiType.SEARCH_BOX
}

// Samples this matrix through a perspective transform into a new matrix of the given size.
@Throws(y7.h_2::class)
fun E7.b_2.sampleGrid(
    columns: Int,
    rows: Int,
    transform: E7.g_2
): E7.b_2 {
    // A non-positive size in either dimension throws y7.h_2.o before anything is allocated.
    if (columns <= 0 || rows <= 0) {
        throw y7.h_2.o
    }
    val result = E7.b_2(columns, rows)
    // For one row, points holds interleaved x, y pairs, two floats per column.
    val points = FloatArray(columns * 2)
    for (i3 in 0 until rows) {
        val f = i3.toFloat() + 0.5f
        var i4 = 0
        while (i4 < points.size) {
            // Sampling uses cell centres; for example, column 3 of row 1 starts as (3.5, 1.5).
            points[i4] = (i4 / 2).toFloat() + 0.5f
            points[i4 + 1] = f
            i4 += 2
        }
        val lastIndex = points.size - 1
        var p = 0
        while (p < lastIndex) {
            val x = points[p]
            val y = points[p + 1]
            // This is a projective mapping: x' = (a·x + d·y + g) / (c·x + f·y + i), and y' uses b,
            // e and h over the same denominator.
            val denominator = transform.f * y + transform.c * x + transform.i
            points[p] = (transform.d * y + transform.a * x + transform.g) / denominator
            points[p + 1] = (transform.e * y + transform.b * x + transform.h) / denominator
            p += 2
        }
        val width = this.m
        var height = this.n
        var i5 = 0
        var z2 = true
        while (true) {
            // height is reset here on every pass, so the decrement below only clamps the current
            // point.
            height = this.n
            if (i5 >= lastIndex || !z2) {
                break
            }
            val x = points[i5].toInt()
            val y = points[i5 + 1].toInt()
            // A point exactly one step outside the image is pulled onto the edge; anything further
            // out throws. The forward scan stops at the first point that needed no clamping.
            if (x < -1 || x > width || y < -1 || y > height) {
                throw y7.h_2.o
            }
            if (x == -1) {
                points[i5] = 0.0f
                z2 = true
            } else if (x != width) {
                z2 = false
            } else {
                points[i5] = (width - 1).toFloat()
                z2 = true
            }
            if (y == -1) {
                points[i5 + 1] = 0.0f
                z2 = true
            } else if (y == height) {
                height--
                points[i5 + 1] = height.toFloat()
                z2 = true
            }
            i5 += 2
        }
        var z = true
        var i6 = points.size - 2
        // The same clamping runs backwards from the last point, so both ends of the row are
        // checked.
        while (i6 >= 0 && z) {
            val x2 = points[i6].toInt()
            val y2 = points[i6 + 1].toInt()
            if (x2 < -1 || x2 > width || y2 < -1 || y2 > height) {
                throw y7.h_2.o
            }
            if (x2 == -1) {
                points[i6] = 0.0f
                z = true
            } else if (x2 != width) {
                z = false
            } else {
                points[i6] = (width - 1).toFloat()
                z = true
            }
            if (y2 == -1) {
                points[i6 + 1] = 0.0f
                z = true
            } else if (y2 == height) {
                points[i6 + 1] = (height - 1).toFloat()
                z = true
            }
            i6 -= 2
        }
        for (i7 in points.indices step 2) {
            try {
                if (b(
                        points[i7].toInt(),
                        points[i7 + 1].toInt()
                    )
                ) {
                    // result.f receives the column index i7/2 and the row i3 when b returns true
                    // for the rounded point.
                    result.f(i7 / 2, i3)
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An index error from a point in the middle of the row, which neither scan
                // checked, is rethrown as y7.h_2.o.
                throw y7.h_2.o
            }
        }
    }
    return result
}
