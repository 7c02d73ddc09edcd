/*
 * When the gyro reports a change and gyro focus is enabled on the camera, switches the camera to
 * video focus and registers the camera's gyro listener again if a gyro focus object exists.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

public final class GyroFocusListener implements GyroChangeListener {
    public LegacyCamera camera;

    public GyroFocusListener(LegacyCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void onChange() {
        if (camera.gyroFocusEnabled) {
            LELogcat.Log(2, "LECamera1", "focus mode x: gyro onChange to continuous focus");
            camera.enableVideoFocus(camera.camera);
            if (camera.gyroFocus != null) {
                camera.gyroFocus.register(camera.gyroListener);
            }
        }
    }
}
