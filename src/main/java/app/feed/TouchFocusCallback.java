package app.feed;

import android.hardware.camera2.TotalCaptureResult;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * The camera2 camera's side of touch focus: results still reach the camera while a focus or
 * metering request repeats, and a touch focus that fails goes back to continuous focus.
 */
public final class TouchFocusCallback implements TouchFocusListener {
    public final Camera2Proxy camera;

    public TouchFocusCallback(Camera2Proxy camera) {
        this.camera = camera;
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult result) {
        camera.onCaptureResult(result);
    }

    @Override
    public final void onFocusDone(boolean focused) {
        LELogcat.Log(2, "LECamera2", "touch focus done, focused = " + focused);
        // A focused lens stays locked on the touched spot until the next touch, or until the gyro
        // sees the phone move.
        if (!focused) {
            camera.rollbackNormalSessionRequest();
        }
    }
}
