/*
 * Holds the state of the station selection screen: a LiveData with the device list as a Resource,
 * a LiveData for the selection, and the currently selected device. fetchDevices launches
 * LoadDevicesJob in the view model scope on the IO context, so the job is cancelled when the view
 * model is cleared.
 */
package selectstation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import coroutines.CoroutineContextProvider;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.britelio.ui.common.UIDevice;

import domain.Cell;
import domain.DeviceRepository;

import ui.wallet.Resource;
import ui.wallet.ResourceStatus;

public final class SelectStationViewModel extends ViewModel {
    public final DeviceRepository deviceRepository;
    public final Cell cell;
    public final CoroutineContextProvider contextProvider;
    public final MutableLiveData devicesState;
    public final MutableLiveData selectionState;
    public UIDevice selectedDevice;

    public SelectStationViewModel(DeviceRepository deviceRepository, Cell cell, CoroutineContextProvider coroutineContextProvider) {
        this.deviceRepository = deviceRepository;
        this.cell = cell;
        this.contextProvider = coroutineContextProvider;
        this.devicesState = new MutableLiveData();
        this.selectionState = new MutableLiveData();
        // Starts with a placeholder from UIDevice.Companion.empty, so selectedDevice is not null
        // before the user picks a device.
        this.selectedDevice = UIDevice.Companion.empty("");
    }

    // Publishes a loading state, then loads the devices on the given context
    public final void fetchDevices() {
        // setValue is synchronous and must be called on the main thread. Observers therefore see
        // LOADING before the job is launched.
        this.devicesState.setValue(new Resource(ResourceStatus.LOADING, null, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.contextProvider.getIo(), CoroutineStart.DEFAULT, new LoadDevicesJob(this, null));
    }
}
