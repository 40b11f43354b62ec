/*
 * Adapts a fixed set of card arguments into a two-argument Compose callback that draws either a
 * result card or an action card. The constructor stores the title, message, label, two flags and
 * two click callbacks, and kind picks the card for the object's whole lifetime. invoke casts its
 * first argument to Composer, ignores the second, and hands the stored values on in constructor
 * order with flags from updateChangedFlags(1).
 */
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
    public final boolean showAction;
    public final boolean showIcon;

    /**
     * changed is accepted but not stored; kind 0 selects the result card and every other value
     * selects the action card.
     */
    public ClickActionPair(String title, String message, String label, boolean showAction, boolean showIcon, Function0 onFirstClick, Function0 onSecondClick, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.label = label;
        this.showAction = showAction;
        this.showIcon = showIcon;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Both branches pass the same arguments in the same order, so only the target
                // composable differs between kinds.
                ResultCardUtils.showResultCard(this.title, this.message, this.label, this.showAction, this.showIcon, this.onFirstClick, this.onSecondClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ActionCardUtils.showActionCard(this.title, this.message, this.label, this.showAction, this.showIcon, this.onFirstClick, this.onSecondClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
