/*
 * Forwards each saved bitmap to a Function3 as (frameIndex, bitmap, true), with the index first
 * and the flag always true.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

/**
 * Adapts a saved-image callback to Function3.
 */
public final class FrameCallbackAdapter
        implements SaveImageCallback {
    public Function3 callback;

    @Override
    public final void onImageSaved(Bitmap bitmap, int frameIndex) {
        callback.invoke(frameIndex, bitmap, true);
    }

    public FrameCallbackAdapter(Function3 callback) {
        this.callback = callback;
    }
}
