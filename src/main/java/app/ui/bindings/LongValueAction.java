package app.ui.bindings;

import Lb.e_2;

import Q.o_2;

import app.util.ComposeTextKt;

import wb.s_2;

public final class LongValueAction implements e_2 {
    public final String text;
    public final long value;
    public final int number;

    /**
     * The changed argument is dropped, and the arguments reach TitleText as text, value, number.
     */
    public LongValueAction(int number, int changed, long value, String text) {
        this.text = text;
        this.value = value;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // changedArg is ignored, and a fixed 1 is passed.
        ComposeTextKt.TitleText(this.text, this.value, this.number, composer, Q.b_2.u(1));
        return s_2.a;
    }
}
