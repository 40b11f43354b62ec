package app.ui.bindings;

import B.E_2;

import Lb.e_2;

import O0.l_2;

import Q.o_2;

import app.util.ComposeTextKt;

import wb.s_2;

public final class ShowDetailAction implements e_2 {
    public final int kind;
    public final String text;
    public final l_2 style;
    public final int value;
    public final E_2 modifier;
    public final int changed;
    public final int defaults;

    /**
     * kind comes last in the constructor but selects which text composable invoke calls.
     */
    public ShowDetailAction(String text, l_2 style, int value, E_2 modifier, int changed, int defaults, int kind) {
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
                o_2 composer = (o_2) composerArg;
                // The lowest bit of the stored changed value is set before the call, for example 4
                // becomes 5.
                int updatedChanged = Q.b_2.u(this.changed | 1);
                E_2 layoutModifier = this.modifier;
                int defaultFlags = this.defaults;
                ComposeTextKt.TextWithPaddingAlt(this.text, this.style, this.value, layoutModifier, composer, updatedChanged, defaultFlags);
                return s_2.a;
            default:
                o_2 composer2 = (o_2) composerArg;
                int updatedChanged2 = Q.b_2.u(this.changed | 1);
                E_2 layoutModifier2 = this.modifier;
                int defaultFlags2 = this.defaults;
                ComposeTextKt.TextWithPadding(this.text, this.style, this.value, layoutModifier2, composer2, updatedChanged2, defaultFlags2);
                return s_2.a;
        }
    }
}
