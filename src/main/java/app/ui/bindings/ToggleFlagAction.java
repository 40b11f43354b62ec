/*
 * Binds a title resource id, selected and enabled flags and a toggle callback into a Compose
 * callback that draws ThemedSurfaces.ThemedCard.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ThemedSurfaces;

import kotlin.Unit;

public final class ToggleFlagAction implements Function2 {
    public final Function1 onToggle;
    public final boolean selected;
    public final boolean enabled;
    public final int titleResId;

    public ToggleFlagAction(int titleResId, boolean selected, boolean enabled, Function1 onToggle, int changed) {
        this.titleResId = titleResId;
        this.selected = selected;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The constructor's changed value is not kept, so every call passes updateChangedFlags of
        // a fixed 7.
        ThemedSurfaces.ThemedCard(this.titleResId, this.selected, this.enabled, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
