/*
 * Handles clicks on the helium device settings screen. Each listener instance serves one control,
 * and the action code given at construction decides what a click does. Codes 0 to 4 go back,
 * remove the station, run a station action, or open the change-frequency or reboot screen for the
 * view model's current device. Any other code opens an address through the navigator.
 */
package app.devicesettings;

import android.content.Intent;
import android.view.View;

import analytics.bridge.AnalyticsEvent;
import navigation.DeepLinkNavigator;
import com.britelio.ui.common.UIDevice;
import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity;
import com.britelio.ui.devicesettings.helium.changefrequency.ChangeFrequencyActivity;
import com.britelio.ui.devicesettings.helium.reboot.RebootActivity;

public final class HeliumSettingsClickListener implements View.OnClickListener {
    // Selects which settings control this listener handles.
    public final int action;
    public final DeviceSettingsHeliumActivity activity;

    public HeliumSettingsClickListener(DeviceSettingsHeliumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Example: a listener built with action 4 starts RebootActivity, while one built with 7
        // falls through to the default branch.
        switch (this.action) {
            case 0:
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // The device is read from the view model at click time, not at construction. The
                // RemoveStationAction passed here uses code 0; the station action below uses code
                // 3.
                activity.onRemoveStation(activity.getViewModel().device, new RemoveStationAction(activity, 0));
                return;
            case 2:
                activity.onStationAction(activity.getViewModel().device, new RemoveStationAction(activity, 3));
                return;
            case 3: {
                DeepLinkNavigator navigator = activity.getNavigator();
                UIDevice device = activity.getViewModel().device;
                // getClass() throws if the navigator is null. The intent is then built and started
                // directly on the activity, not through the navigator.
                navigator.getClass();
                // An existing instance is brought forward and the activities above it are finished.
                activity.startActivity(new Intent(activity, ChangeFrequencyActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("device", device));
                return;
            }
            case 4: {
                DeepLinkNavigator navigator = activity.getNavigator();
                UIDevice device = activity.getViewModel().device;
                navigator.getClass();
                activity.startActivity(new Intent(activity, RebootActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("device", device));
                return;
            }
            default:
                // Any action outside 0 to 4 lands here and opens the value of
                // AnalyticsEvent.DEVICE_INFO through the navigator.
                activity.getNavigator().goToURL(activity, AnalyticsEvent.DEVICE_INFO.getValue());
                return;
        }
    }
}
