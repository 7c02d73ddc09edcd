/*
 * View model exposing five observable values: enabled, visible, a refresh signal, progress and a
 * count.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

/**
 * Each writable MutableLiveData is paired with a LiveData field referring to the same object. Observers read
 * the LiveData fields.
 */
public final class DraftViewModel extends ViewModelBase {
    /**
     * Built without an initial value, so observers receive nothing until the first value is set or
     * posted.
     */
    public final MutableLiveData<Boolean> mutableEnabled = new MutableLiveData<>();
    public final LiveData<Boolean> enabled = this.mutableEnabled;
    public final MutableLiveData<Boolean> mutableVisible = new MutableLiveData<>();
    public final LiveData<Boolean> visible = this.mutableVisible;
    /**
     * Carries Unit, so only the fact that a value was posted matters.
     */
    public final MutableLiveData<Unit> mutableRefresh = new MutableLiveData<>();
    public final LiveData<Unit> refresh = this.mutableRefresh;
    public final MutableLiveData<Integer> mutableProgress = new MutableLiveData<>();
    public final LiveData<Integer> progress = this.mutableProgress;
    public final MutableLiveData<Integer> mutableCount = new MutableLiveData<>();
    public final LiveData<Integer> count = this.mutableCount;
}
