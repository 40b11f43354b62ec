package app.ui.bindings;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ComposeTextKt;

import kotlin.Unit;

public final class TitleAction implements Function2 {
    public final String text;
    public final long value;
    public final int number;

    /**
     * The changed argument is dropped, and the arguments reach TitleText as text, value, number.
     */
    public TitleAction(int number, int changed, long value, String text) {
        this.text = text;
        this.value = value;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored, and a fixed 1 is passed.
        ComposeTextKt.TitleText(this.text, this.value, this.number, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
