package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ActionCardUtils;
import app.util.ResultCardUtils;

import kotlin.Unit;

public final class ClickActionPair implements Function2 {
    public final int kind;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final String title;
    public final String message;
    public final String label;
    public final boolean checked;
    public final boolean enabled;

    /**
     * kind is the last argument, and changed is accepted but never stored.
     */
    public ClickActionPair(String title, String message, String label, boolean checked, boolean enabled, Function0 onFirstClick, Function0 onSecondClick, int changed, int kind) {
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
                Composer composer = (Composer) composerArg;
                Function0 firstAction = this.onFirstClick;
                Function0 secondAction = this.onSecondClick;
                // Both branches receive the same fields in the same order and a fixed 1.
                ResultCardUtils.showResultCard(this.title, this.message, this.label, this.checked, this.enabled, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                Function0 firstAction2 = this.onFirstClick;
                Function0 secondAction2 = this.onSecondClick;
                ActionCardUtils.showActionCard(this.title, this.message, this.label, this.checked, this.enabled, firstAction2, secondAction2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
