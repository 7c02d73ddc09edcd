package app.feed;

import android.hardware.Camera;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * Ends a touch-focus pass of the legacy camera. The camera stays focused on the touched area; with
 * gyro focus active, the next device movement switches back to continuous focus.
 */
public final class FocusResultCallback implements Camera.AutoFocusCallback {
    public final LegacyCamera camera;

    public FocusResultCallback(LegacyCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onAutoFocus(boolean success, Camera cam) {
        LELogcat.Log(2, "LECamera1", "focus at point done, success: " + success
                + ", gyro: " + camera.isGyroFocusActive());
    }
}
