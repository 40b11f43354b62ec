package app.devicedetails;

import android.view.View;

import com.britelio.ui.common.Dialogs;
import com.britelio.ui.devicedetails.DeviceDetailsActivity;

/**
 * One listener type shared by several views. The action given at construction picks the behaviour.
 */
public final class DeviceDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceDetailsActivity  activity;

    public  DeviceDetailsClickListener(DeviceDetailsActivity  activity, int i) {
        this.action = i;
        this. activity =  activity;
    }

    @Override
    public final void onClick(View view) {
        DeviceDetailsActivity activity = this. activity;
        // Action 0 refreshes the model and 1 shows a message. Action 2 and any unknown value both
        // run the follow handling.
        switch (action) {
            case 0: {
                int i = DeviceDetailsActivity.CLASS_INIT;
                activity.getModel().refresh();
                return;
            }
            case 1: {
                int i = DeviceDetailsActivity.CLASS_INIT;
                Dialogs.showMessage(activity, 2131952845, null);
                return;
            }
            case 2: {
                int i = DeviceDetailsActivity.CLASS_INIT;
                activity.handleFollowClick();
                return;
            }
            default: {
                int i = DeviceDetailsActivity.CLASS_INIT;
                activity.handleFollowClick();
                return;
            }
        }
    }
}
