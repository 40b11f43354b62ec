// Out of the build: showHeader as the Compose compiler emitted it, decompiled (composer form, with
// obfuscated Compose names); UiHelpers.kt has it as the composable it was compiled from.

import O4.X2_2
import O4.Z2

object UiHelpers {
    // Header with a title row (optional action icon) and an optional subtitle below it.
    @JvmStatic
    fun showHeader(
        title: String,
        subtitle: String?,
        action: Lb.a_2?,
        composer: Q.o_2,
        changed: Int
    ) {
        composer.T(1989468788)
        // Each parameter gets a pair of flag bits: title 4 when composer.g reports a difference,
        // else 2; subtitle 32 or 16; action 256 or 128.
        val dirtyBase = (if (composer.g(title)) 4 else 2) or changed or (if (composer.g(subtitle)) 32 else 16)
        // The action bits are only computed when the caller left them empty (changed and 0x180 is
        // 0); otherwise the caller's bits are kept.
        val dirty = if ((changed and 0x180) == 0) dirtyBase or (if (composer.i(action)) 256 else 128) else dirtyBase
        // 0x93 keeps bit 0 plus the low flag of each of the three parameters; 146 (2+16+128) means
        // all three are flagged unchanged and bit 0 is clear. Only then, and if composer.x() is
        // true, is the body skipped.
        if ((dirty and 0x93) == 146 && composer.x()) {
            composer.N()
        } else {
            val columnSpacing = Z2.b(2131165754, composer)
            val columnArrangement = B.d_2(columnSpacing)
            val modifier = c0.j_2.b
            val columnPolicy = B.q_2.a(columnArrangement, c0.b_2.y, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = c0.n_2.b(composer, modifier)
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
            // The composite hash is only written when composer.O is set or the stored value
            // differs, so an unchanged hash is not rewritten.
            if (composer.O || composer.H() != columnHash) {
                p0.F_2.l(columnHash, composer, columnHash, setCompositeHash)
            }
            val setModifier = B0.g_2.c
            Q.b_2.s(setModifier, composer, columnModifier)
            val rowSpacing = Z2.b(2131165758, composer)
            val rowPolicy = B.J_2.a(B.d_2(rowSpacing), c0.b_2.w, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = c0.n_2.b(composer, modifier)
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
            // Only title's flags (dirty and 0xe) are passed on.
            AppText.TitleText(title, 0L, 0, composer, dirty and 0xe)
            composer.S(-191805651)
            if (action != null) {
                val iconColors = N.V_2.j(X2_2.a(2131099711, composer), composer)
                val iconModifier = androidx.compose.foundation.layout.c_2.c(modifier, 20f)
                composer.S(5004770)
                // The action flags equal 256 only when action was flagged as changed. Then, or
                // when nothing is stored yet, a new click wrapper is built and stored. Otherwise
                // the stored one is reused.
                val actionChanged = (dirty and 0x380) == 256
                var onClick = composer.H()
                if (actionChanged || onClick == Q.k_2.a) {
                    onClick = Ma.o_2(10, action)
                    composer.c0(onClick)
                }
                val iconClick = onClick as Lb.a_2
                composer.p(false)
                N.V_2.f(iconClick, iconModifier, false, iconColors, ya.i.a, composer, 196656, 20)
            }
            composer.p(false)
            composer.p(true)
            composer.S(-1890445429)
            if (subtitle != null) {
                // Shifting right by 3 moves subtitle's flags into the first-parameter slot
                // expected by TextWithPadding.
                AppText.TextWithPadding(subtitle, null, 2131099731, null, composer, ((dirty shr 3) and 0xe) or 0x180, 10)
            }
            composer.p(false)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // This captures the original arguments and changed, not dirty, so a rerun recomputes
            // the flags from scratch.
            scope.d = ya.s_2(title, subtitle, action, changed)
        }
    }
}
