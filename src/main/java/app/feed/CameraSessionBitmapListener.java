/*
 * Bitmap listener that belongs to one CameraSession. A path or a bitmap callback clears the
 * session's released flag, and a bitmap is also forwarded to the session's camera callback.
 */
package app.feed;

import android.graphics.Bitmap;

public final class CameraSessionBitmapListener implements BitmapListener {

    @Override
    public final void onPath(String path, FrameEffectMode type, int index) {
        host.released = false;
    }

    @Override
    public final void onBitmap(Bitmap bitmap, FrameEffectMode type)
        throws InterruptedException {
        host.released = false;
        CameraCallback callback = host.callback;
        // With no callback set, the frame is dropped, but released has already been cleared.
        if (callback != null)
            callback.onFrame(bitmap);
    }

    public CameraSessionBitmapListener(CameraSession session) {
        super();
        this.host = session;
    }

    public CameraSession host;
}
