/*
 * Click callback bound to one DataForMessageView: mode 0 runs its close listener, and any other
 * mode runs the click listener of its action. Both listeners are fetched at click time, not at
 * construction.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;

import com.britelio.ui.common.DataForMessageView;

import kotlin.Unit;

public final class MessageViewClickAction implements Function0 {
    public final DataForMessageView data;
    public final int mode;

    public MessageViewClickAction(DataForMessageView data, int mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.data.getOnCloseListener().invoke();
                return Unit.INSTANCE;
            default:
                this.data.getAction().getOnClickListener().invoke();
                return Unit.INSTANCE;
        }
    }
}
