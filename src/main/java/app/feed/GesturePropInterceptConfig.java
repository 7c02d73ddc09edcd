package app.feed;

public final class GesturePropInterceptConfig {
    public static final boolean shouldInterceptGesture() {
        ConfigManager2.getInstance();
        // Defaults to false when the key is unset.
        return ConfigManager2.getBoolean(true, "tools_intercept_gesture_when_use_gesture_prop", false);
    }
}
