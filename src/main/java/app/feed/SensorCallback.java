package app.feed;

/** Told when the light sensor's reading changes: whether it is active, low light, the level. */
public interface SensorCallback {
    void onSensorChanged(boolean active, boolean lowLight, float level);
}
