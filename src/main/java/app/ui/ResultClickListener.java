package app.ui;

import util.Bundles;
import util.FragmentResults;

import android.view.View;

import com.britelio.ui.components.ActionDialogFragment;

import common.CustomParam;

/**
 * Kind 0 posts "positive" and any other kind posts "negative". Both then call g0 on the fragment.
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
        switch(kind) {
            case 0: {
                ActionDialogFragment df = this.fragment;
                // Both branches use the same request key, so a listener for that key tells the
                // choice apart only by the "result" value.
                FragmentResults.setResult(df, "error_dialog_request_key",
                    Bundles.of(new CustomParam("result", "positive")));
                df.g0(false, false);
                break;
            }

            default: {
                ActionDialogFragment df = this.fragment;
                FragmentResults.setResult(df, "error_dialog_request_key",
                    Bundles.of(new CustomParam("result", "negative")));
                df.g0(false, false);
                break;
            }
        }
    }
}
