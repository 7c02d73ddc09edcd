package app.feed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Results of the repeating request that meters on a touched spot without focusing there. */
public final class MeteringCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final FocusHelper helper;

    public MeteringCaptureCallback(FocusHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        helper.onCaptureResult(result);
    }
}
