/*
 * ViewModel behind the device details screen. Construction starts loading and polling the device
 * on the IO dispatcher, and followDevice runs the follow request. Results reach the UI through
 * LiveData fields, chiefly state, which carries Resource values; handleFailure turns a Failure
 * into an ERROR Resource with a readable message. pollingJob is the shared handle that refresh
 * replaces.
 */
package app.devicedetails;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import coroutines.CoroutineContextProvider;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import analytics.bridge.AnalyticsEvent;
import analytics.bridge.AppSettings;

import app.core.ErrorMessages;
import app.core.ResourceProvider;

import com.britelio.R;
import com.britelio.data.models.Failure;
import com.britelio.ui.common.UIDevice;

import com.britelio.data.models.NetworkFailure;
import com.britelio.data.models.ServerFailure;
import com.britelio.data.models.ValidationFailure;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import domain.Cell;
import domain.UserDevicesUseCase;
import domain.Settings;

import timing.Timeout;

import ui.wallet.Resource;
import ui.wallet.ResourceStatus;

import model.CustomParam;

public final class  DeviceDetailsViewModel extends ViewModel {
    public Boolean relocationConfirmed;

    public final UserDevicesUseCase deviceRepository;
    public  UIDevice   device;
    public final CoroutineContextProvider  dispatcher;
    public final Timeout  timeout;
    public final boolean isRelocating;
    public final AppSettings analytics;
    public final Cell cell;
    public final Settings   settings;
    public final ResourceProvider resourceProvider;
    public final MutableLiveData state;

    public final MutableLiveData followState;
    public final MutableLiveData unfollowState;
    public final MutableLiveData errorState;
    public final MutableState     loadingState;
    public final MutableLiveData showTermsPrompt;
    public final MutableLiveData onDeviceFirstFetch;
    public final MutableLiveData onDevicePolling;
    public final MutableLiveData onErrorCode;
    public Job pollingJob;

    public  DeviceDetailsViewModel(UIDevice device, String deviceId, boolean isRelocating, AppSettings analytics, ResourceProvider resourceProvider, Settings settings, UserDevicesUseCase deviceRepository, Cell cell, CoroutineContextProvider dispatcher) {
        super();
        // An empty device is replaced by UIDevice.Companion.empty(deviceId), so the passed id is
        // kept even when no device details were supplied.
        this.device = device.isEmpty() ? UIDevice.Companion.empty(deviceId) : device;
        this.isRelocating = isRelocating;
        this.deviceRepository = deviceRepository;
        this.cell = cell;
        this.settings = settings;
        this.resourceProvider  = resourceProvider ;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        // Polling period: TimeUnit turns 30 seconds into 30000 milliseconds.
        this.timeout = new Timeout( TimeUnit.SECONDS.toMillis(30));
        this.state = new MutableLiveData();
        this.followState = new MutableLiveData();
        this.unfollowState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        // Compose state starting at false. The structural equality policy treats writing a value
        // equal to the current one as no change.
        this.loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // The terms prompt shows until the user accepts them (DeviceDetailsAction stores the time).
        this.showTermsPrompt = new MutableLiveData(!settings.getInteractor().getPrefs().getDefaultPrefs().contains("accept_terms_timestamp"));
        this.onDeviceFirstFetch = new MutableLiveData();
        this.onDevicePolling = new MutableLiveData();
        this.onErrorCode = new MutableLiveData();
        // Called last, because the launched InitialLoadBlock receives this and may read any field
        // set above.
        refresh();
    }

    /**
     * Loads the device now and then every timeout period, in place of the polling that ran so far.
     */
    public final void refresh() {
        // Cancelling the old job first stops repeated refreshes from leaving several pollers
        // running. On the first call pollingJob is still null.
        if (this.pollingJob != null) {
            this.pollingJob.cancel((CancellationException) null);
        }
        // viewModelScope cancels this job when the ViewModel is cleared.
        this.pollingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher.getIo(), CoroutineStart.DEFAULT, new InitialLoadBlock(this, null));
    }

    /**
     * Static helper that takes the view model as its first argument. It tracks the failure code,
     * then picks a message by failure type: network and server failures get fixed strings, a
     * ValidationFailure supplies its own message, and anything else goes through ErrorMessages
     * with error_unknown as the fallback. For example, a ServerFailure posts ERROR with the
     * error_server_message text.
     */
    public static final void handleFailure(DeviceDetailsViewModel deviceDetailsViewModel, Failure failure) {
        String message;
        deviceDetailsViewModel.analytics.trackFailure(failure.getCode());
        if (failure instanceof NetworkFailure) {
            message =  deviceDetailsViewModel.resourceProvider.getString(R.string.error_network_message);
        } else if (failure instanceof ServerFailure) {
            message =  deviceDetailsViewModel.resourceProvider.getString(R.string.error_server_message);
        } else if (failure instanceof ValidationFailure) {
            message = ((ValidationFailure) failure).getMessage();
        } else {
            message = ErrorMessages.getErrorMessage(failure, R.string.error_unknown);
        }
        
        // A ValidationFailure or ErrorMessages may give null, so the unknown-error text is used in
        // its place.
        if (message == null) {
            message =  deviceDetailsViewModel.resourceProvider.getString(R.string.error_unknown);
        }
        
        // postValue can be called from any thread, unlike setValue, so this helper also works from
        // IO coroutines.
        deviceDetailsViewModel.state.postValue(new Resource(ResourceStatus.ERROR, null, message));
    }

    /**
     * Logs the follow action with an empty param list and sets state to LOADING with setValue, so
     * it must run on the main thread. It then launches FollowDeviceBlock on the IO dispatcher
     * without awaiting it.
     */
    public final void followDevice() {
        String eventName = AnalyticsEvent.DEVICE_DETAILS_FOLLOW.getValue();
        String paramName = AnalyticsEvent.FOLLOW.getValue();
        CustomParam[] params = new CustomParam[0];
        this.analytics.trackUserAction(eventName, params, paramName);
        this.state.setValue(new Resource(ResourceStatus.LOADING, null, null));
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                dispatcher.getIo(),
                CoroutineStart.DEFAULT,
                new FollowDeviceBlock(this, null)
        );
    }
}
