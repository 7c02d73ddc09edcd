package app.feed;

import androidx.lifecycle.MutableLiveData;

/** The record page's current capture mode, observed by the toolbar to rebuild its items. */
public final class CaptureModeViewModel extends ViewModelBase {
    public final MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();
}
