/*
 * One click listener class serves two actions on the station selection screen, chosen by the kind
 * passed to the constructor.
 */
package selectstation;

import android.view.View;

import navigation.DeepLinkNavigator;

import com.britelio.ui.widgets.selectstation.SelectStationActivity;

public final class SelectStationClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectStationActivity activity;

    public SelectStationClickListener(SelectStationActivity selectStationActivity, int kind) {
        this.kind = kind;
        this.activity = selectStationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the deep link navigator with the argument 4 and then finishes this
        // activity. Every other kind asks the view model to fetch the devices again.
        switch (this.kind) {
            case 0:
                DeepLinkNavigator.open(this.activity.getNavigator(), this.activity, 4);
                this.activity.finish();
                return;
            default:
                this.activity.getViewModel().fetchDevices();
                return;
        }
    }
}
