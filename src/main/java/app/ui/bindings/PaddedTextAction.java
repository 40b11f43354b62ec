/*
 * Packs padded-text arguments into a Compose callback that calls one of two text composables in
 * ComposeTextKt. kind, fixed at construction, chooses TextWithPaddingAlt for 0 and TextWithPadding
 * for any other value; both receive the same text, weight, color and padding. The stored changed
 * flags get their lowest bit set before updateChangedFlags, and defaults pass through as given.
 */
package app.ui.bindings;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ComposeTextKt;

import kotlin.Unit;

public final class PaddedTextAction implements Function2 {
    public final int kind;
    public final String text;
    public final FontWeight fontWeight;
    public final int color;
    public final PaddingValues paddingValues;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last parameter, after changed and defaults, so callers must keep the three ints
     * in this order.
     */
    public PaddedTextAction(String text, FontWeight fontWeight, int color, PaddingValues paddingValues, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.fontWeight = fontWeight;
        this.color = color;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // For example a stored changed of 0 becomes 1 here before updateChangedFlags runs;
                // the other branch does the same.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags = this.defaults;
                ComposeTextKt.TextWithPaddingAlt(this.text, this.fontWeight, this.color, this.paddingValues, composer, updatedChanged, defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags2 = this.defaults;
                ComposeTextKt.TextWithPadding(this.text, this.fontWeight, this.color, this.paddingValues, composer2, updatedChanged2, defaultFlags2);
                return Unit.INSTANCE;
        }
    }
}
