package app.feed;

import android.graphics.Bitmap;

public interface CameraCallback {
    void onCameraOpened();

    /**
     * Callers must handle interruption thrown from frame delivery.
     */
    void onFrame(Bitmap bitmap) throws InterruptedException;

    void onPreviewChanged(boolean available);

    void onRecordingChanged(boolean recording);

    void onTorchChanged(boolean enabled);
}
