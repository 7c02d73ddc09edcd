package app.feed;

/**
 * Told by the gyroscope that the phone moved after a touch focus: the camera leaves touch focus
 * for continuous focus again.
 */
public final class GyroFocusCallback implements GyroChangeListener {
    public final Camera2Proxy camera;

    public GyroFocusCallback(Camera2Proxy camera) {
        this.camera = camera;
    }

    @Override
    public final void onChange() {
        if (camera.gyroFocusEnabled) {
            camera.rollbackNormalSessionRequest();
        }
    }
}
