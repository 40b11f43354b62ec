package app.ui.bindings;

import Lb.e_2;

import O0.l_2;

import Q.o_2;

import app.util.ComposeTextKt;

import wb.s_2;

public final class PaddedRowAction implements e_2 {
    public final String text;
    public final l_2 style;
    public final long value;
    public final int number;
    public final int changed;
    public final int defaults;

    /**
     * Every constructor argument is stored, and changed and defaults are both forwarded when
     * invoked.
     */
    public PaddedRowAction(String text, l_2 style, long value, int number, int changed, int defaults) {
        this.text = text;
        this.style = style;
        this.value = value;
        this.number = number;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // Bit 0 of changed is forced on, for example 6 becomes 7.
        int updatedChanged = Q.b_2.u(this.changed | 1);
        int count = this.number;
        int defaultFlags = this.defaults;
        // The arguments keep the constructor's order: text, style, value, count.
        ComposeTextKt.Text(this.text, this.style, this.value, count, composer, updatedChanged, defaultFlags);
        return s_2.a;
    }
}
