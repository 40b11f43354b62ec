/*
 * One editor-action listener shared by three fragments: action 0 drives the explorer map search, 1
 * the claiming-code form, and any other value the manual-details form. The stored BaseFragment is
 * cast to the type its action expects, so a mismatched pair throws ClassCastException on the first
 * editor action.
 */
package explorer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.britelio.ui.mivator.pulse.claimingcode.ClaimPulseClaimingCodeFragment;
import com.britelio.ui.mivator.pulse.manualdetails.ClaimPulseManualDetailsFragment;
import com.britelio.ui.components.BaseFragment;
import com.britelio.ui.explorer.ExplorerMapFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final BaseFragment fragment;
    public final int action;

    public EditorActionListener(BaseFragment baseFragment, int action) {
        this.action = action;
        this.fragment = baseFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        switch (this.action) {
            case 0:
                // Case 0 ignores actionId and looks only at the key event.
                ExplorerMapFragment explorerMapFragment = (ExplorerMapFragment) this.fragment;
                // The Enter release is reported handled without searching.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    handled = true;
                } else {
                    // The result is inverted: the action counts as handled exactly when
                    // onSearchAction returns false.
                    handled = !explorerMapFragment.onSearchAction();
                }
                return handled;
            case 1:
                // Other actions are still reported as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((ClaimPulseClaimingCodeFragment) this.fragment).done();
                }
                return true;
            default:
                // As in case 1, only Done calls done(), here on the manual-details fragment.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((ClaimPulseManualDetailsFragment) this.fragment).done();
                }
                return true;
        }
    }

} // end of EditorActionListener
