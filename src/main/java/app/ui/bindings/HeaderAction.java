/*
 * Holds the arguments of one UiHelpers.showHeader call so the call can be replayed later as a
 * function of a Composer and a flags value. Each invoke ignores its second argument. It passes the
 * stored title, subtitle, callback and adjusted flags to showHeader and returns Unit.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.UiHelpers;

import kotlin.Unit;

public final class HeaderAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changed;

    /**
     * All four arguments are kept, including changed, which invoke reuses.
     */
    public HeaderAction(String title, String subtitle, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        // Bit 0 of the stored changed value is set, for example 2 becomes 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String text = this.subtitle;
        Function0 callback = this.onClick;
        UiHelpers.showHeader(this.title, text, callback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
