package app.ui.bindings;

import Lb.a_2;
import Lb.e_2;

import Q.o_2;

import app.util.AppUtils;

import wb.s_2;

public final class ShowSheetAction implements e_2 {
    public final int number;
    public final a_2 onClick;

    /**
     * The changed argument is discarded.
     */
    public ShowSheetAction(int number, int changed, a_2 onClick) {
        this.number = number;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // A fixed 7 is passed, and changedArg is never read.
        AppUtils.ActionButton(this.number, this.onClick, composer, Q.b_2.u(7));
        return s_2.a;
    }
}
