package app.feed;

import android.view.ViewConfiguration;

public final class TapConfig {
    /**
     * Defines the maximum time in milliseconds between the first tap's up and second tap's down.
     */
    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    public static boolean enabled;
    public static int lastDeviceId;
    /** Taps counted in the current multi-tap sequence; -1 when no sequence runs. */
    public static int lastTapId = -1;
    public static long lastTapTime;

    static {
        enabled = false;
        lastDeviceId = -1;
        lastTapTime = -1L;
    }
}
