package stationtype;

import com.britelio.ui.mivator.selectstation.SelectStationTypeActivity;

import kotlin.jvm.functions.Function0;

import ui.wallet.DeviceListState;

import kotlin.Unit;

/**
 * Each instance picks one station type by its constructor index: 0 is M5 Wi-Fi, 1 is D1 Wi-Fi, 2
 * is Helium, and any other index is Pulse 4G.
 */
public final class SelectStationTypeAction implements Function0 {
    public final int UNDEFINED_HASH;
    public final SelectStationTypeActivity INSTANCE;

    public SelectStationTypeAction(SelectStationTypeActivity selectStationTypeActivity, int i) {
        this.UNDEFINED_HASH = i;
        this.INSTANCE = selectStationTypeActivity;
    }

    @Override
    public final Object invoke() {
        SelectStationTypeAction selectStationTypeAction = this;
        int i = selectStationTypeAction.UNDEFINED_HASH;
        Unit unit = Unit.INSTANCE;
        SelectStationTypeActivity selectStationTypeActivity = selectStationTypeAction.INSTANCE;
        switch (i) {
            case 0:
                int i2 = SelectStationTypeActivity.STABLE;
                selectStationTypeActivity.selectStationType(DeviceListState.M5_WIFI);
                return unit;
            case 1:
                int i3 = SelectStationTypeActivity.STABLE;
                selectStationTypeActivity.selectStationType(DeviceListState.D1_WIFI);
                return unit;
            case 2:
                int i4 = SelectStationTypeActivity.STABLE;
                selectStationTypeActivity.selectStationType(DeviceListState.HELIUM);
                return unit;
            default:
                // The default catches every index above 2, and negative indexes too.
                int i5 = SelectStationTypeActivity.STABLE;
                selectStationTypeActivity.selectStationType(DeviceListState.PULSE_4G);
                return unit;
        }
    }
}
