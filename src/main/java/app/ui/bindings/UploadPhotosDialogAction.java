package app.ui.bindings;

import Lb.a_2;
import Lb.e_2;

import Q.o_2;

import app.util.DragCallback;
import app.util.UploadPhotosKt;

import com.britelio.ui.common.UploadPhotosState;

import wb.s_2;

public final class UploadPhotosDialogAction implements e_2 {
    /**
     * Holds an UploadPhotosState for kind 0 or an a_2 callback otherwise, and kind is fixed by the
     * constructor.
     */
    public final Object target;
    public final int kind;
    public final boolean enabled;

    public UploadPhotosDialogAction(UploadPhotosState state, boolean enabled, int changed) {
        this.kind = 0;
        this.target = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.kind;
        boolean flag = this.enabled;
        o_2 composer = (o_2) composerArg;
        // Casting target is safe, because each constructor pairs its kind with the matching target
        // type.
        switch (mode) {
            case 0:
                // The progress view gets a fixed 49, while the expandable card gets 1.
                UploadPhotosKt.UploadPhotosProgress((UploadPhotosState) this.target, flag, composer, Q.b_2.u(49));
                return s_2.a;
            default:
                boolean flag2 = this.enabled;
                a_2 callback = (a_2) this.target;
                DragCallback.ExpandableCard(flag2, callback, composer, Q.b_2.u(1));
                return s_2.a;
        }
    }

    /**
     * Sets kind 1, and the changed argument is discarded.
     */
    public UploadPhotosDialogAction(boolean enabled, a_2 callback, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = callback;
    }
}
