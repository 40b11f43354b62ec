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
    public final FontWeight style;
    public final int value;
    public final PaddingValues modifier;
    public final int changed;
    public final int defaults;

    /**
     * kind comes last in the constructor but selects which text composable invoke calls.
     */
    public PaddedTextAction(String text, FontWeight style, int value, PaddingValues modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 renders TextWithPaddingAlt, and every other kind renders TextWithPadding with the
        // same arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The lowest bit of the stored changed value is set before the call, for example 4
                // becomes 5.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaddingValues layoutModifier = this.modifier;
                int defaultFlags = this.defaults;
                ComposeTextKt.TextWithPaddingAlt(this.text, this.style, this.value, layoutModifier, composer, updatedChanged, defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaddingValues layoutModifier2 = this.modifier;
                int defaultFlags2 = this.defaults;
                ComposeTextKt.TextWithPadding(this.text, this.style, this.value, layoutModifier2, composer2, updatedChanged2, defaultFlags2);
                return Unit.INSTANCE;
        }
    }
}
