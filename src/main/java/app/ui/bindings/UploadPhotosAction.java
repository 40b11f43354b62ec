package app.ui.bindings;

import Lb.c_2;
import Lb.e_2;

import Q.o_2;

import app.util.SearchComposables;

import wb.s_2;

public final class UploadPhotosAction implements e_2 {
    public final c_2 onSelected;
    public final boolean selected;
    public final int number;

    /**
     * The changed argument is not kept.
     */
    public UploadPhotosAction(int number, boolean selected, c_2 onSelected, int changed) {
        this.number = number;
        this.selected = selected;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        boolean isSelected = this.selected;
        c_2 callback = this.onSelected;
        // A fixed 1 is passed in place of the stored changed value.
        SearchComposables.ThemedIcon(this.number, isSelected, callback, composer, Q.b_2.u(1));
        return s_2.a;
    }
}
