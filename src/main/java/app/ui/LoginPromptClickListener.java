package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.britelio.ui.components.LoginPromptDialogFragment;

public final class LoginPromptClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginPromptDialogFragment fragment;

    public LoginPromptClickListener(LoginPromptDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 only calls dismiss. Kind 1 runs primaryAction, and any other kind runs
        // secondaryAction.
        switch (kind) {
            case 0:
                fragment.dismiss();
                break;

            case 1: {
                // A null action is skipped. Either way the action runs before dismiss is called, and dismiss
                // is always called.
                Function0<?> cb = fragment.primaryAction;
                if (cb != null) {
                    cb.invoke();
                }
                fragment.dismiss();
                break;
            }

            default: {
                Function0<?> cb = fragment.secondaryAction;
                if (cb != null) {
                    cb.invoke();
                }
                fragment.dismiss();
                break;
            }
        }
    }
}
