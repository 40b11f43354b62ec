package app.ui;

import android.view.View;

import callbacks.Action;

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
        // Kind 0 only calls g0. Kind 1 runs primaryAction, and any other kind runs
        // secondaryAction.
        switch (kind) {
            case 0:
                fragment.g0(false, false);
                break;

            case 1: {
                LoginPromptDialogFragment df = this.fragment;
                // A null action is skipped. Either way the action runs before g0 is called, and g0
                // is always called.
                Action cb = df.primaryAction;
                if (cb != null) {
                    cb.invoke();
                }
                df.g0(false, false);
                break;
            }

            default: {
                LoginPromptDialogFragment df = this.fragment;
                Action cb = df.secondaryAction;
                if (cb != null) {
                    cb.invoke();
                }
                df.g0(false, false);
                break;
            }
        }
    }
}
