// Out of the build: showResultCard as the Compose compiler emitted it, decompiled (composer form,
// with obfuscated Compose names); ResultCardUtils.kt has it as the composable it was compiled from.

import O4.X2_2
import O4.Z2
import O4.o5_2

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
