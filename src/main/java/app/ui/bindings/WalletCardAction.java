/*
 * Adapts AppUtils.ActionButton to a two-argument Compose function: invoke casts its first argument
 * to Composer and draws the button with the index and callback stored at construction.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.AppUtils;

import kotlin.Unit;

public final class WalletCardAction implements Function2 {
    public final int index;
    /**
     * Handed to ActionButton unchanged; invoke never calls it itself.
     */
    public final Function0 onClick;

    /**
     * The changed argument is discarded.
     */
    public WalletCardAction(int index, int changed, Function0 onClick) {
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) composerArg;
        // A fixed 7 is passed, and changedArg is never read.
        AppUtils.ActionButton(this.index, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
