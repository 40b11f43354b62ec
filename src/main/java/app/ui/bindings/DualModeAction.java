package app.ui.bindings;

import Lb.a_2;
import Lb.e_2;

import Q.o_2;

import Y.d_2;

import app.util.CardComposables;
import app.util.SlotComposables;

import wb.s_2;

import x.x_2;

/**
 * One class serves two composables, and the constructor used fixes kind permanently.
 */
public final class DualModeAction implements e_2 {
    public final int kind;
    public final int primary;
    /**
     * These fields are Object-typed so both modes fit, and invoke casts them by kind.
     */
    public final Object subject;
    public final int secondary;
    public final int changed;
    public final Object extra;
    public final Object content;
    public final int defaults;

    /**
     * This constructor sets kind 0 and expects the slot-content argument types.
     */
    public DualModeAction(int primary, int secondary, x_2 subject, a_2 extra, d_2 content, int changed, int defaults) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.subject = subject;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) composerArg;
                int updatedChanged = Q.b_2.u(this.changed | 1);
                d_2 slotContent = (d_2) this.content;
                int defaultFlags = this.defaults;
                // The casts cannot fail, because only this constructor sets kind 0 with x_2, a_2
                // and d_2 values.
                SlotComposables.SlotContent(this.primary, this.secondary, (x_2) this.subject, (a_2) this.extra, slotContent, composer, updatedChanged, defaultFlags);
                return s_2.a;
            default:
                o_2 composer2 = (o_2) composerArg;
                int updatedChanged2 = Q.b_2.u(this.changed | 1);
                String text = (String) this.content;
                int defaultFlags2 = this.defaults;
                // Kind 1 fields come from the Float constructor, so each cast matches what was
                // stored.
                CardComposables.ValueCard((Float) this.subject, this.primary, this.secondary, (String) this.extra, text, composer2, updatedChanged2, defaultFlags2);
                return s_2.a;
        }
    }

    /**
     * Sets kind 1; the argument order differs from the other constructor, with subject first.
     */
    public DualModeAction(Float subject, int primary, int secondary, String extra, String content, int changed, int defaults) {
        this.kind = 1;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
