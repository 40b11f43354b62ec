package app.ui.bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.SearchComposables;

import kotlin.Unit;

public final class ToggleFlagAction implements Function2 {
    public final Function1 onToggle;
    public final boolean enabled;
    public final boolean checked;
    public final int number;

    /**
     * The changed argument is discarded, and invoke always passes 7 instead.
     */
    public ToggleFlagAction(int number, boolean enabled, boolean checked, Function1 onToggle, int changed) {
        this.number = number;
        this.enabled = enabled;
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        boolean isChecked = this.checked;
        Function1 callback = this.onToggle;
        SearchComposables.ThemedCard(this.number, this.enabled, isChecked, callback, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
