/*
 * Click handler for the explorer activity's buttons, picked by action: 0 shows the map-layer
 * picker, 1 requests the user's location through the view model, 2 navigates through
 * DeepLinkNavigator with code 6, and any other value starts sign-up.
 */
package explorer;

import android.content.Intent;
import android.view.View;

import com.britelio.ui.explorer.ExplorerActivity;
import com.britelio.ui.explorer.MapLayerPickerDialogFragment;
import com.britelio.ui.signup.SignupActivity;

import navigation.DeepLinkNavigator;

public final class ExplorerClickListener implements View.OnClickListener {
    public final ExplorerActivity activity;
    public final int action;

    public ExplorerClickListener(ExplorerActivity explorerActivity, int action) {
        this.action = action;
        this.activity = explorerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View it) {
        switch (this.action) {
            case 0: {
                // The tag names this dialog in the fragment manager.
                new MapLayerPickerDialogFragment().show(this.activity.getSupportFragmentManager(), "MapLayerPickerDialogFragment");
                return;
            }
            case 1: {
                // postValue delivers the request to observers on the main thread.
                this.activity.getViewModel().myLocationRequested.postValue(Boolean.TRUE);
                return;
            }
            case 2: {
                DeepLinkNavigator.navigate(this.activity.getNavigatorService(), this.activity, 6);
                return;
            }
            default: {
                ExplorerActivity explorerActivity = this.activity;
                // getClass() only dereferences the navigator service, throwing
                // NullPointerException if it is null before sign-up starts.
                explorerActivity.getNavigatorService().getClass();
                // A sign-up screen already on top is reused rather than stacked.
                explorerActivity.startActivity(new Intent(explorerActivity, SignupActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return;
            }
        }
    }

} // end of ExplorerClickListener
