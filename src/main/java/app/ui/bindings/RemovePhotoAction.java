/*
 * Stores an index, a selected flag and a callback, and replays them as a ThemedSurfaces.ThemedIcon
 * call whenever it is invoked with a Composer. Invoke always passes true as the third argument and
 * ignores its own second argument, so only the three stored fields affect the call.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ThemedSurfaces;

import kotlin.Unit;

public final class RemovePhotoAction implements Function2 {
    public final Function1 onSelected;
    public final boolean selected;
    public final int index;

    /**
     * The changed argument is not kept.
     */
    public RemovePhotoAction(int index, boolean selected, Function1 onSelected, int changed) {
        this.index = index;
        this.selected = selected;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A fixed 1 is passed in place of the stored changed value.
        ThemedSurfaces.ThemedIcon(this.index, this.selected, true, this.onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
