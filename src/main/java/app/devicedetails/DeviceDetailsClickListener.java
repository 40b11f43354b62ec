/*
 * Click handler for the device details screen. The action code fixed in the constructor picks what
 * a click does: 0 reloads the device through the activity's model, 1 shows the follow info
 * message, and 2 or any other code calls the activity's follow handler.
 */
package app.devicedetails;

import android.view.View;

import com.britelio.R;
import com.britelio.ui.common.Dialogs;
import com.britelio.ui.devicedetails.DeviceDetailsActivity;

public final class DeviceDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceDetailsActivity  activity;

    public  DeviceDetailsClickListener(DeviceDetailsActivity  activity, int action) {
        this.action = action;
        this. activity =  activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.getModel().refresh();
                return;
            }
            case 1: {
                Dialogs.showMessage(activity, R.string.device_follow_info, null);
                return;
            }
            case 2: {
                activity.handleFollowClick();
                return;
            }
            // Codes outside 0 to 2 land here and act exactly like 2.
            default: {
                activity.handleFollowClick();
                return;
            }
        }
    }
}
