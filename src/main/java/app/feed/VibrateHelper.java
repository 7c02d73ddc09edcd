package app.feed;

import android.os.Vibrator;

/**
 * The device vibrator as the boost capabilities found it (null when there is none). The
 * enhanced-vibration capability has no device hook here, so applying it changes nothing.
 */
public final class VibrateHelper {
    public static Vibrator vibrator;

    public static void apply() {
    }
}
