/*
 * Holds a place search's query and result as LiveData and, once built, launches a coroutine on the
 * IO dispatcher in the view model's scope, which is cancelled when the view model is cleared.
 */
package app.state;

import coroutines.CoroutineContextProvider;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import data.PlaceSearch;

import app.core.ResourceProvider;

import analytics.bridge.AppSettings;

public final class PlaceSearchViewModel extends ViewModel {
    public final MutableLiveData query;
    public final MutableLiveData result;
    public final PlaceSearch placeSearch;
    public final ResourceProvider resourceProvider;
    public final AppSettings analytics;
    public final CoroutineContextProvider dispatchers;

    public PlaceSearchViewModel(PlaceSearch placeSearch, ResourceProvider resourceProvider,
                                AppSettings analytics, CoroutineContextProvider dispatchers) {
        // Fields are set before the launch below because the coroutine receives this instance.
        this.placeSearch = placeSearch;
        this.resourceProvider = resourceProvider;
        this.analytics = analytics;
        this.dispatchers = dispatchers;
        // Query starts as an empty string so observers get a value at once; result starts with no
        // value set.
        this.query = new MutableLiveData("");
        this.result = new MutableLiveData();
        // Starts loading in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                dispatchers.getIo(),
                CoroutineStart.DEFAULT,
                new PlaceSearchCoroutine(this, null));
    }
}
