/*
 * Action that performs haptic feedback constant 0, the long-press constant, on a view. The kind
 * picks whether the plain View call or HapticView's version is used.
 */
package app.ui.util;

import android.view.View;

import actions.Action;

public final class HapticFeedbackAction implements Action {
    public final int kind;
    public final View view;

    public HapticFeedbackAction(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // actions.Action
    public final void execute() {
        switch (this.kind) {
            case 0:
                this.view.performHapticFeedback(0);
                return;
            // Any kind other than 0 casts to HapticView, so the view must be one or a
            // ClassCastException is thrown.
            default:
                ((HapticView) this.view).performHapticFeedback(0);
                return;
        }
    }
}
