package app.state;

import coroutines.CoroutineContextProvider;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import data.Device2;

import app.core.ResourceProvider;

import analytics.bridge.AppSettings;

public final class ResourceViewModel extends ViewModel {
    public final MutableLiveData query;
    public final MutableLiveData result;
    public final Device2 repository;
    public final ResourceProvider useCase;
    public final AppSettings dispatcher;
    public final CoroutineContextProvider scope;

    public ResourceViewModel(Device2 repository, ResourceProvider useCase,
                           AppSettings dispatcher, CoroutineContextProvider scope) {
        this.repository = repository;
        this.useCase = useCase;
        this.dispatcher = dispatcher;
        this.scope = scope;
        // query starts with an empty string, so it holds a value before any input arrives.
        this.query = new MutableLiveData("");
        // All fields are set before the launch below, since the coroutine is handed this view
        // model.
        this.result = new MutableLiveData();
        // Starts loading in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                scope.getIo(),
                CoroutineStart.DEFAULT,
                new LoadStateCoroutine(this, null));
    }
}
