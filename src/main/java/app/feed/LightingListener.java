package app.feed;

/**
 * Told when the camera finds the scene dark or lit again: the source of the reading and, when
 * known, whether the front camera is in use.
 */
public interface LightingListener {
    void onLightingChanged(boolean isDark, int source, Boolean isFrontCamera);
}
