/*
 * Draws one title through ComposeTextKt.TitleText from stored text, font size and color, using the
 * composer passed to invoke.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ComposeTextKt;

import kotlin.Unit;

public final class TitleAction implements Function2 {
    public final String text;
    public final long fontSize;
    public final int color;

    /**
     * The changed argument is dropped, and the arguments reach TitleText as text, fontSize, color.
     */
    public TitleAction(int color, int changed, long fontSize, String text) {
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unlike the other text callbacks here, defaults is always 0 and the flags come from a
        // fixed 1, not from stored values.
        ComposeTextKt.TitleText(this.text, this.fontSize, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
