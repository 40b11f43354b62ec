/*
 * Compose callback for the photo upload flow with two modes set by the constructor. The first
 * constructor stores an UploadPhotosState and sets kind 0, which draws UploadPhotosProgress; the
 * second stores a Function0 and sets kind 1, which draws UploadCancelledDialog with that callback.
 * Both modes pass the enabled flag, and neither constructor keeps its changed argument.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.UploadCancellation;
import app.util.UploadPhotosKt;

import com.britelio.ui.common.UploadPhotosState;

import kotlin.Unit;

public final class UploadPhotosDialogAction implements Function2 {
    /**
     * Holds an UploadPhotosState for kind 0 or a Function0 callback otherwise, and kind is fixed by the
     * constructor.
     */
    public final Object target;
    public final int kind;
    public final boolean enabled;

    /**
     * Sets kind 0, so target is read back as an UploadPhotosState in invoke.
     */
    public UploadPhotosDialogAction(UploadPhotosState state, boolean enabled, int changed) {
        this.kind = 0;
        this.target = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.kind;
        boolean flag = this.enabled;
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                // The progress view gets a fixed 49, while the cancelled dialog gets 1.
                UploadPhotosKt.UploadPhotosProgress((UploadPhotosState) this.target, flag, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                boolean flag2 = this.enabled;
                Function0 callback = (Function0) this.target;
                UploadCancellation.UploadCancelledDialog(flag2, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, so target is read back as a Function0 in invoke.
     */
    public UploadPhotosDialogAction(boolean enabled, Function0 callback, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = callback;
    }
}
