package app.feed;

import android.graphics.Bitmap;

/**
 * Adapts a saved-image callback to FrameCallback.
 */
public final class FrameCallbackAdapter
        implements SaveImageCallback {
    public FrameCallback callback;

    @Override
    public final void onImageSaved(Bitmap bitmap, int frameIndex) {
        // Puts the frame index first and always passes true as the flag.
        callback.invoke(frameIndex, bitmap, true);
    }

    public FrameCallbackAdapter(FrameCallback callback) {
        this.callback = callback;
    }
}
