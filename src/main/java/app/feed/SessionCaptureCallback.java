package app.feed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Results of the camera2 preview request: the first one marks the session as running. */
public final class SessionCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final Camera2Proxy proxy;

    public SessionCaptureCallback(Camera2Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        if (proxy.sessionState != CameraSessionState.SESSION_STATE_RUNNING) {
            proxy.setSessionState(CameraSessionState.SESSION_STATE_RUNNING);
        }
        proxy.onCaptureResult(result);
    }
}
