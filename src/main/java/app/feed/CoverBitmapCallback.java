/*
 * Receives a saved cover bitmap and hands it, together with this callback object, to a runnable
 * posted on the UI thread of the owning fragment's activity.
 */
package app.feed;

import app.lambdas.TwoObjectRunnable;

import android.app.Activity;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

public final class CoverBitmapCallback implements SaveImageCallback {

    public final CoverSelectFragment fragment;
    public final Function0 callback;

    @Override
    public final void onImageSaved(Bitmap bitmap, int frameIndex) {
        Activity activity = this.fragment.getActivity();
        // A fragment with no activity has no UI thread to post to, so the bitmap is dropped then.
        if (activity != null) {
            activity.runOnUiThread(new TwoObjectRunnable(bitmap, this, 25));
        }
    }

    public CoverBitmapCallback(CoverSelectFragment fragment, Function0 function) {
        this.fragment = fragment;
        this.callback = function;
    }
}
