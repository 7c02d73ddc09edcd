package app.feed;

import X._0Bn;

import android.graphics.Bitmap;

public final class ViewerViewModel extends ViewModelBase {
    public final _0Bn<Bitmap> bitmap = new _0Bn<>();
    public final _0Bn<Integer> count = new _0Bn<>();

    public final _0Bn<Boolean> flagA = new _0Bn<>();
    public final _0Bn<Boolean> flagB = new _0Bn<>();

    /**
     * Each marker calls L(true) on its own flag; neither flag is reset here.
     */
    public final void markAvatarReady() { flagB.setValue(true); }
    public final void markUploadDone() { flagA.setValue(true); }

    /**
     * Clearing this model also resets AvatarFlowTracker.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        AvatarFlowTracker.reset();
    }
}
