package app.ui.bindings;

import Lb.a_2;
import Lb.e_2;

import Q.o_2;

import app.util.ActionCardUtils;
import app.util.ResultCardUtils;

import wb.s_2;

public final class ClickActionPair implements e_2 {
    public final int kind;
    public final a_2 onFirstClick;
    public final a_2 onSecondClick;
    public final String title;
    public final String message;
    public final String label;
    public final boolean checked;
    public final boolean enabled;

    /**
     * kind is the last argument, and changed is accepted but never stored.
     */
    public ClickActionPair(String title, String message, String label, boolean checked, boolean enabled, a_2 onFirstClick, a_2 onSecondClick, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 shows the result card, and any other value shows the action card.
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) composerArg;
                a_2 firstAction = this.onFirstClick;
                a_2 secondAction = this.onSecondClick;
                // Both branches receive the same fields in the same order and a fixed 1.
                ResultCardUtils.showResultCard(this.title, this.message, this.label, this.checked, this.enabled, firstAction, secondAction, composer, Q.b_2.u(1));
                return s_2.a;
            default:
                o_2 composer2 = (o_2) composerArg;
                a_2 firstAction2 = this.onFirstClick;
                a_2 secondAction2 = this.onSecondClick;
                ActionCardUtils.showActionCard(this.title, this.message, this.label, this.checked, this.enabled, firstAction2, secondAction2, composer2, Q.b_2.u(1));
                return s_2.a;
        }
    }
}
