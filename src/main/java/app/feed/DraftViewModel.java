package app.feed;

import androidx.lifecycle.LiveData;

import X._0Bn;
import kotlin.Unit;

/**
 * Each writable _0Bn is paired with a LiveData field referring to the same object. Observers read
 * the LiveData fields.
 */
public final class DraftViewModel extends ViewModelBase {
    public final _0Bn<Boolean> mutableEnabled = new _0Bn<>();
    public final LiveData<Boolean> enabled = this.mutableEnabled;
    public final _0Bn<Boolean> mutableVisible = new _0Bn<>();
    public final LiveData<Boolean> visible = this.mutableVisible;
    public final _0Bn<Unit> mutableRefresh = new _0Bn<>();
    public final LiveData<Unit> refresh = this.mutableRefresh;
    public final _0Bn<Integer> mutableProgress = new _0Bn<>();
    public final LiveData<Integer> progress = this.mutableProgress;
    public final _0Bn<Integer> mutableCount = new _0Bn<>();
    public final LiveData<Integer> count = this.mutableCount;
}
