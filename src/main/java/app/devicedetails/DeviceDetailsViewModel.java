package app.devicedetails;

import state.MutableState;
import state.SnapshotStateKt;

import async.CoroutineBuildersKt;
import async.CoroutineContextProvider;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import analytics.bridge.AnalyticsEvent;
import analytics.bridge.AppSettings;

import app.core.ErrorMessages;
import app.core.ResourceProvider;

import com.britelio.data.models.Failure;
import com.britelio.ui.common.UIDevice;

import failures.NetworkFailure;
import failures.ServerFailure;
import failures.ValidationFailure;

import java.util.concurrent.TimeUnit;

import domain.Cell;
import domain.Map2;
import domain.Notifications;

import timing.Timeout;

import ui.wallet.Resource;
import ui.wallet.ResourceStatus;

import base.CustomParam;

/**
 * Holds the device details screen state. It starts its first load as soon as it is constructed.
 */
public final class  DeviceDetailsViewModel extends ViewModel {
    public Boolean isFollowed;

    public final Notifications deviceRepository;
    public  UIDevice   device;
    public final CoroutineContextProvider  dispatcher;
    public final Timeout  timeout;
    public final boolean isOwner;
    public final AppSettings analytics;
    public final Cell userRepository;
    public final Map2   feedbackRepository;
    public final ResourceProvider resourceProvider;
    public final MutableLiveData state;

    public final MutableLiveData followState;
    public final MutableLiveData unfollowState;
    public final MutableLiveData errorState;
    public final MutableState     loadingState;

    public  DeviceDetailsViewModel(UIDevice device, boolean isOwner, Notifications deviceRepository, Cell userRepository, Map2 feedbackRepository, ResourceProvider resourceProvider, AppSettings analytics, CoroutineContextProvider dispatcher) {
        super();
        this.device = device;
        this.isOwner = isOwner;
        this.deviceRepository = deviceRepository;
        this.userRepository = userRepository;
        this.feedbackRepository = feedbackRepository;
        this.resourceProvider  = resourceProvider ;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        // 30 seconds converted to milliseconds gives 30000.
        this.timeout = new Timeout( TimeUnit.SECONDS.toMillis(30));
        this.state = new MutableLiveData();
        this.followState = new MutableLiveData();
        this.unfollowState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        // Starts false and can be observed.
        this.loadingState = SnapshotStateKt.mutableStateOf(false);
        // This is launched last, so every field is assigned before the load block can read this
        // object.
        CoroutineBuildersKt.launch$default(ViewModelKt.getViewModelScope(this), dispatcher, null, new InitialLoadBlock(this, null), 2);
    }

    /**
     * Static so that coroutine blocks can call it. It logs the failure code first, then posts an
     * ERROR resource whose data is null and which carries a message.
     */
    public static final void handleFailure(DeviceDetailsViewModel deviceDetailsViewModel, Failure failure) {
        String str;
        deviceDetailsViewModel.analytics.trackError(failure.getCode());
        if (failure instanceof NetworkFailure) {
            // Network and server failures get fixed strings. A validation failure shows its own
            // message, and any other failure is resolved through ErrorMessages with a default id.
            str =  deviceDetailsViewModel.resourceProvider.getString(2131952012);
        } else if (failure instanceof ServerFailure) {
            str =  deviceDetailsViewModel.resourceProvider.getString(2131952030);
        } else if (failure instanceof ValidationFailure) {
            str = ((ValidationFailure) failure).getMessage();
        } else {
            str = ErrorMessages.getErrorMessage(failure, 2131952036);
        }
        
        // A validation failure without a message, or a null from ErrorMessages, falls back to the
        // same default resource.
        if (str == null) {
            str =  deviceDetailsViewModel.resourceProvider.getString(2131952036);
        }
        
        deviceDetailsViewModel.state.f(new Resource(ResourceStatus.ERROR, null, str));
    }

    /**
     * Logs the follow event, then posts LOADING right away so the UI reacts before the request
     * runs. The request runs in the view model scope, which Android cancels when the view model is
     * cleared.
     */
    public final void followDevice() {
        AppSettings appSettings = this.analytics;
        String eventName = AnalyticsEvent.DEVICE_DETAILS_FOLLOW.getValue();
        String paramName = AnalyticsEvent.FOLLOW.getValue();
        CustomParam[] params = new CustomParam[0];
        appSettings.trackEvent(eventName,paramName,params);
        this.state.f(new Resource(ResourceStatus.LOADING, null, null));
        CoroutineBuildersKt.launch$default(
                ViewModelKt.getViewModelScope(this),
                dispatcher,
                null,
                new FollowDeviceBlock(this, null),
                2
        );
    }
}
