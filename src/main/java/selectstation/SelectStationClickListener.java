package selectstation;

import android.view.View;

import navigation.DeepLinkNavigator;

import com.britelio.ui.widgets.selectstation.SelectStationActivity;

/**
 * Serves two click actions picked by the constructor index; every index except 0 asks the view
 * model to load devices again.
 */
public final class SelectStationClickListener implements View.OnClickListener {
    public final int UNDEFINED_HASH;
    public final SelectStationActivity INSTANCE;

    public SelectStationClickListener(SelectStationActivity selectStationActivity, int i) {
        this.UNDEFINED_HASH = i;
        this.INSTANCE = selectStationActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectStationActivity selectStationActivity = this.INSTANCE;
        switch (this.UNDEFINED_HASH) {
            case 0:
                int i = SelectStationActivity.STABLE;
                DeepLinkNavigator.open(selectStationActivity.getNavigator(), selectStationActivity, 4);
                // Finishes after opening the link, so going back does not return to this screen.
                selectStationActivity.finish();
                return;
            default:
                int i2 = SelectStationActivity.STABLE;
                selectStationActivity.getViewModel().fetchDevice();
                return;
        }
    }
}
