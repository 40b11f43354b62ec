package app.ui.bindings;

import Lb.c_2;
import Lb.e_2;

import Q.o_2;

import app.util.SearchComposables;

import wb.s_2;

public final class ToggleFlagAction implements e_2 {
    public final c_2 onToggle;
    public final boolean enabled;
    public final boolean checked;
    public final int number;

    /**
     * The changed argument is discarded, and invoke always passes 7 instead.
     */
    public ToggleFlagAction(int number, boolean enabled, boolean checked, c_2 onToggle, int changed) {
        this.number = number;
        this.enabled = enabled;
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        boolean isChecked = this.checked;
        c_2 callback = this.onToggle;
        SearchComposables.ThemedCard(this.number, this.enabled, isChecked, callback, composer, Q.b_2.u(7));
        return s_2.a;
    }
}
