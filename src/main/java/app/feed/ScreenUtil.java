package app.feed;

import android.content.Context;
import android.provider.Settings;

/** Screen facts for the player (BasePlayer.getScreenBrightness). */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * The system screen brightness as a fraction from 0 to 1 (the setting runs 0..255); -1 when
     * it cannot be read.
     */
    public static float getBrightness(Context context) {
        if (context == null) {
            return -1f;
        }
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            return -1f;
        }
    }
}
