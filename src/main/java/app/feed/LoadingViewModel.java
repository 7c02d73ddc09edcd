/*
 * Holds a loading overlay's streams: a loading flag, a dismiss signal and an error overlay view,
 * each read through a LiveData alias. Only the loading flag has a setter, and it dispatches on the
 * main thread.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class LoadingViewModel extends ViewModelBase {
    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    public final LiveData<Boolean> loading = this.loadingData;
    public final MutableLiveData<Unit> dismissData = new MutableLiveData<>();
    public final LiveData<Unit> dismiss = this.dismissData;
    public final MutableLiveData<MaskOverlayView> errorData = new MutableLiveData<>();
    public final LiveData<MaskOverlayView> error = this.errorData;

    public final void setLoading(boolean z) {
        MainThreadDispatcher.dispatchOnMainThread(loadingData, Boolean.valueOf(z));
    }
}
