/*
 * Holds the preview state as LiveData; setState uses postValue, so any thread may call it and
 * observers receive the value on the main thread.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

public final class EditStateViewModel extends ViewModelBase {
    public final MutableLiveData<PreviewState> stateData = new MutableLiveData<>();
    public final LiveData<PreviewState> state = this.stateData;

    public final void setState(PreviewState state) {
        this.stateData.postValue(state);
    }
}
