package app.feed;

import androidx.lifecycle.LiveData;

import X._0Bn;

/**
 * Carries the current preview state, published through a read-only LiveData.
 */
public final class EditStateViewModel extends ViewModelBase {
    public final _0Bn<PreviewState> stateData = new _0Bn<>();
    public final LiveData<PreviewState> state = this.stateData;

    public final void setState(PreviewState state) {
        this.stateData.postValue(state);
    }
}
