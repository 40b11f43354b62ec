package app.ui.bindings;

import Lb.a_2;
import Lb.e_2;

import Q.o_2;

import app.util.UiHelpers;

import wb.s_2;

public final class TitleTextAction implements e_2 {
    public final String title;
    public final String subtitle;
    public final a_2 onClick;
    public final int changed;

    /**
     * All four arguments are kept, including changed, which invoke reuses.
     */
    public TitleTextAction(String title, String subtitle, a_2 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // Bit 0 of the stored changed value is set, for example 2 becomes 3.
        int updatedChanged = Q.b_2.u(this.changed | 1);
        String text = this.subtitle;
        a_2 callback = this.onClick;
        UiHelpers.showHeader(this.title, text, callback, composer, updatedChanged);
        return s_2.a;
    }
}
