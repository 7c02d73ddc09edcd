package app.feed;

import android.hardware.camera2.CameraCaptureSession;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * Receives the outcome of the capture session that startPreview asked for. Once configured, the
 * session is kept on the proxy and the preview request starts repeating on it.
 */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Proxy proxy;

    public SessionStateCallback(Camera2Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        proxy.captureSession = session;
        proxy.updatePreview(proxy.captureRequestBuilder, proxy.sessionCaptureCallback);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        LELogcat.Log(4, "LECamera2", "capture session configure failed");
        session.close();
        if (proxy.captureSession == session) {
            proxy.captureSession = null;
        }
    }
}
