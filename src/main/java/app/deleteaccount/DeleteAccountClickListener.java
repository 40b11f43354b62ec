/*
 * Click handler for the delete-account screen that submits the typed password to the activity's
 * view model. The mode passed at construction decides whether the confirm button is also disabled.
 * The activity and binding are held so the password field is read at click time, not at
 * construction.
 */
package app.deleteaccount;

import android.view.View;

import com.britelio.ui.deleteaccount.DeleteAccountActivity;

import kotlin.text.StringsKt;

import ui.binding.DeleteAccountBinding;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final DeleteAccountActivity activity;
    public final DeleteAccountBinding binding;

    public DeleteAccountClickListener(DeleteAccountActivity deleteAccountActivity, DeleteAccountBinding deleteAccountBinding, int mode) {
        this.mode = mode;
        this.activity = deleteAccountActivity;
        this.binding = deleteAccountBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 only submits; any other mode submits and then disables the confirm button, which
        // blocks a second tap until something re-enables it.
        switch (this.mode) {
            case 0: {
                // String.valueOf turns a null text into the string "null", and trimming drops
                // spaces around the password, so "  abc " is submitted as "abc".
                this.activity.viewModel.getValue().submitPassword(StringsKt.trim(String.valueOf(this.binding.passwordInput.getText())).toString());
                return;
            }
            default: {
                this.activity.viewModel.getValue().submitPassword(StringsKt.trim(String.valueOf(this.binding.passwordInput.getText())).toString());
                this.binding.confirmButton.setEnabled(false);
                return;
            }
        }
    }
}
