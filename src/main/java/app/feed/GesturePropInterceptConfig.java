/*
 * Returns the "tools_intercept_gesture_when_use_gesture_prop" boolean, with false as the fallback.
 */
package app.feed;

public final class GesturePropInterceptConfig {
    public static final boolean shouldInterceptGesture() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "tools_intercept_gesture_when_use_gesture_prop", false);
    }
}
