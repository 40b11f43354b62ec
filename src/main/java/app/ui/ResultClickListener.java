/*
 * Click handler for an action dialog. It sends the user's choice through the fragment result API
 * under the request key error_dialog_request_key, as a bundle whose "result" entry holds the
 * choice.
 */
package app.ui;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import android.view.View;

import com.britelio.ui.components.ActionDialogFragment;

import kotlin.Pair;

/**
 * Kind 0 posts "positive" and any other kind posts "negative". Both then dismiss the fragment.
 */
public final class ResultClickListener implements View.OnClickListener {

    public final int kind;
    public final ActionDialogFragment fragment;

    public ResultClickListener(ActionDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only 0 has its own branch, so 1 and every other value post "negative".
        switch(kind) {
            case 0: {
                FragmentKt.setFragmentResult(this.fragment, "error_dialog_request_key",
                    BundleKt.bundleOf(new Pair("result", "positive")));
                // The result is set before dismiss is called, in both branches.
                this.fragment.dismiss();
                break;
            }

            default: {
                FragmentKt.setFragmentResult(this.fragment, "error_dialog_request_key",
                    BundleKt.bundleOf(new Pair("result", "negative")));
                this.fragment.dismiss();
                break;
            }
        }
    }
}
