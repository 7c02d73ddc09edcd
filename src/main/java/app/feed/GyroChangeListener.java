package app.feed;

/**
 * Told when the gyroscope reports that the phone moved, e.g. to refocus the camera.
 */
public interface GyroChangeListener {
    void onChange();
}
