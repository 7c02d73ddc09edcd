/*
 * Holds viewer LiveData. markUploadDone sets flagA and markAvatarReady sets flagB through
 * setValue, so both must be called on the main thread.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Bitmap;

public final class ViewerViewModel extends ViewModelBase {
    public final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    public final MutableLiveData<Boolean> flagA = new MutableLiveData<>();
    public final MutableLiveData<Boolean> flagB = new MutableLiveData<>();

    public final void markAvatarReady() { flagB.setValue(true); }
    public final void markUploadDone() { flagA.setValue(true); }

    @Override
    public void onCleared() {
        super.onCleared();
        // AvatarFlowTracker is reset whenever this model is cleared.
        AvatarFlowTracker.reset();
    }
}
