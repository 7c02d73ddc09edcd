package app.feed;

import android.hardware.Camera;

/**
 * Passes errors of the legacy camera device on to the camera's listener.
 */
public final class CameraErrorCallback implements Camera.ErrorCallback {
    public final LegacyCamera owner;

    public CameraErrorCallback(LegacyCamera owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(int error, Camera camera) {
        CameraListener listener = owner.listener;
        if (listener != null) {
            listener.onCameraError(error, "camera error " + error);
        }
    }
}
