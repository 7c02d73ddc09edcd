package app.feed;

import X._0Bn;
import X._0Bu;

import androidx.lifecycle.LiveData;

/**
 * Each value is exposed twice through one shared holder instance: the holder field is for writing,
 * and the LiveData field is a read-only view of that same object.
 */
public final class ToggleViewModel extends _0Bu {
    public final _0Bn<Boolean> enabledState = new _0Bn<>();
    public final LiveData<Boolean> enabled = this.enabledState;
    public final _0Bn<Float> ratioState = new _0Bn<>();
    public final LiveData<Float> ratio = this.ratioState;
    public final _0Bn<Boolean> visibleState = new _0Bn<>();
    public final LiveData<Boolean> visible = this.visibleState;
    public final _0Bn<Float> alphaState = new _0Bn<>();
    public final LiveData<Float> alpha = this.alphaState;
    public final _0Bn<Boolean> checkedState = new _0Bn<>();
    public final LiveData<Boolean> checked = this.checkedState;

    public final void setRatio(float f) {
        LiveDataUtils.dispatchOnMainThread(this.ratioState, f);
    }

    public final void setChecked(boolean z) {
        LiveDataUtils.dispatchOnMainThread(this.checkedState, z);
    }

    public final void setAlpha(float f) {
        LiveDataUtils.dispatchOnMainThread(this.alphaState, f);
    }

    public final void setVisible(boolean z) {
        LiveDataUtils.dispatchOnMainThread(this.visibleState, z);
    }

    /**
     * Unlike the other setters, this one writes the holder directly instead of going through
     * dispatchOnMainThread.
     */
    public final void setEnabled(boolean z) {
        this.enabledState.postValue(Boolean.valueOf(z));
    }
}
