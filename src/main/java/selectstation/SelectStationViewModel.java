package selectstation;

import async.CoroutineBuildersKt;
import async.CoroutineContextProvider;

import androidx.lifecycle.G_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.e0_2;

import com.britelio.ui.common.UIDevice;

import repository.Cell;
import repository.DeviceRepository;

import ui.wallet.DeviceMapper;
import ui.wallet.Resource;
import ui.wallet.ResourceStatus;

/**
 * Holds the device list and the selection as observable state for the station picker.
 */
public final class SelectStationViewModel extends e0_2 {
    public final DeviceRepository deviceRepository;
    public final Cell cell;
    public final CoroutineContextProvider contextProvider;
    public final G_2 devicesState;
    public final G_2 selectionState;
    public UIDevice selectedDevice;

    public SelectStationViewModel(DeviceRepository deviceRepository, Cell cell, CoroutineContextProvider coroutineContextProvider) {
        this.deviceRepository = deviceRepository;
        this.cell = cell;
        this.contextProvider = coroutineContextProvider;
        this.devicesState = new G_2();
        this.selectionState = new G_2();
        UIDevice.Companion.getClass();
        // Starts from an empty placeholder device instead of null until a device is chosen.
        this.selectedDevice = DeviceMapper.empty();
    }

    // Publishes a loading state, then loads the devices on the given context
    public final void fetchDevice() {
        this.devicesState.f(new Resource(ResourceStatus.LOADING, null, null));
        // Observers see the loading state before the job starts, because it is published first.
        CoroutineBuildersKt.launch(Y_2.i(this), this.contextProvider, null, new LoadDevicesJob(this, null), 2);
    }
}
