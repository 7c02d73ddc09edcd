/*
 * Holds five observable UI values: enabled, ratio, visible, alpha and checked. Each is a
 * MutableLiveData paired with a LiveData field that points at the same object, so observers get a
 * read-only type.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

public final class ToggleViewModel extends ViewModel {
    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    /**
     * Same object as enabledState, typed as LiveData so holders of this field cannot set it
     * without a cast.
     */
    public final LiveData<Boolean> enabled = this.enabledState;
    public final MutableLiveData<Float> ratioState = new MutableLiveData<>();
    public final LiveData<Float> ratio = this.ratioState;
    public final MutableLiveData<Boolean> visibleState = new MutableLiveData<>();
    public final LiveData<Boolean> visible = this.visibleState;
    public final MutableLiveData<Float> alphaState = new MutableLiveData<>();
    public final LiveData<Float> alpha = this.alphaState;
    public final MutableLiveData<Boolean> checkedState = new MutableLiveData<>();
    public final LiveData<Boolean> checked = this.checkedState;

    public final void setRatio(float f) {
        // Ratio, checked, alpha and visible are set through LiveDataUtils.dispatchOnMainThread,
        // while enabled uses postValue.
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

    public final void setEnabled(boolean z) {
        // postValue hands the value to the main thread, so several calls before it runs deliver
        // only the last value.
        this.enabledState.postValue(Boolean.valueOf(z));
    }
}
