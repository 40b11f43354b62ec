/*
 * One Function0 class stands for the station type choices of the selection activity. The index
 * fixed at construction decides which DeviceType is passed to selectStationType.
 */
package stationtype;

import com.britelio.ui.mivator.selectstation.SelectStationTypeActivity;

import kotlin.jvm.functions.Function0;

import ui.wallet.DeviceType;

import kotlin.Unit;

public final class SelectStationTypeAction implements Function0 {
    public final int index;
    public final SelectStationTypeActivity activity;

    public SelectStationTypeAction(SelectStationTypeActivity selectStationTypeActivity, int i) {
        this.index = i;
        this.activity = selectStationTypeActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        SelectStationTypeActivity selectStationTypeActivity = this.activity;
        // Indexes 0, 1 and 2 give M5_WIFI, D1_WIFI and HELIUM. Any other index falls to PULSE_4G,
        // so 3, 7 and -1 all select PULSE_4G.
        switch (i) {
            case 0:
                selectStationTypeActivity.selectStationType(DeviceType.M5_WIFI);
                // Every branch returns Unit, because the action's only effect is the call on the
                // activity.
                return unit;
            case 1:
                selectStationTypeActivity.selectStationType(DeviceType.D1_WIFI);
                return unit;
            case 2:
                selectStationTypeActivity.selectStationType(DeviceType.HELIUM);
                return unit;
            default:
                selectStationTypeActivity.selectStationType(DeviceType.PULSE_4G);
                return unit;
        }
    }
}
