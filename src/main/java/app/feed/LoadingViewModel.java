package app.feed;

import androidx.lifecycle.LiveData;

import X._0Bn;
import kotlin.Unit;

/**
 * Loading flag, dismiss signal and crop error for a loading screen.
 */
public final class LoadingViewModel extends ViewModelBase {
    public final _0Bn<Boolean> loadingData = new _0Bn<>();
    public final LiveData<Boolean> loading = this.loadingData;
    public final _0Bn<Unit> dismissData = new _0Bn<>();
    public final LiveData<Unit> dismiss = this.dismissData;
    public final _0Bn<CropView> errorData = new _0Bn<>();
    public final LiveData<CropView> error = this.errorData;

    /**
     * Goes through MainThreadDispatcher instead of setting the holder directly.
     */
    public final void setLoading(boolean z) {
        MainThreadDispatcher.dispatchOnMainThread(loadingData, Boolean.valueOf(z));
    }
}
