package app.feed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Results of the repeating request after a touch AF trigger: once the AF state locks (4
 * FOCUSED_LOCKED, 5 NOT_FOCUSED_LOCKED) the helper reports the end of the touch focus.
 */
public final class AutoFocusCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final FocusHelper helper;
    public final int round;

    public AutoFocusCaptureCallback(FocusHelper helper) {
        this.helper = helper;
        this.round = helper.currentRound();
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        helper.onCaptureResult(result);
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (afState != null && (afState == 4 || afState == 5)) {
            helper.onFocusLocked(round, afState == 4);
        }
    }
}
