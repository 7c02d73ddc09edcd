package app.feed;

/**
 * Reports whether the scene is dark or lit, from the light sensor, the screen brightness and the
 * camera frames (VELightingImpl).
 */
public interface LightingApi {
    /**
     * Starts (enable true) or stops the reports to listener. A null manager makes the
     * implementation watch the screen brightness itself.
     */
    void enableLightingEvents(boolean enable, LightingListener listener, ScreenBrightnessManager screenBrightnessManager);
}
