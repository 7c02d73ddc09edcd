/*
 * Reads the screen's maximum and current brightness for an activity, returning them as
 * BrightnessInfo or throwing BrightnessException with a bit mask of what failed. errorFlags is
 * static and never cleared here, so a thrown mask can carry bits from earlier calls.
 */
package app.feed;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public final class BrightnessReader {
    public static int errorFlags;

    public static final BrightnessInfo getBrightnessInfo(Activity activity) {
        backlightCheck: {
            // Below API 30 an existing but empty backlight directory is reported as an error.
            if(Build.VERSION.SDK_INT < 30) {
                try {
                    File backlightDir = new File("/sys/class/backlight/");
                    if(!backlightDir.isDirectory()) {
                        break backlightCheck;
                    }
                    String[] entries = backlightDir.list();
                    // A null listing counts as empty here; only a non-directory path, an exception
                    // or at least one entry skips the error.
                    if(entries != null && entries.length != 0) {
                        break backlightCheck;
                    }
                    errorFlags |= 16;
                } catch (Exception e) {
                    break backlightCheck;
                }
                throw new BrightnessException(errorFlags);
            }
        }

        int maxBrightness;
        try {
            // Looks up the framework's maximum-brightness integer resource by name; any failure
            // sets bit 2 and leaves the -1 sentinel.
            int identifier = activity.getResources().getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            maxBrightness = activity.getResources().getInteger(identifier);
        } catch (Throwable e) {
            errorFlags |= 2;
            maxBrightness = -1;
        }

        int brightness;
        try {
            // Without a default, getInt throws when the setting is absent, which sets bit 8.
            brightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness");
        } catch (Throwable e) {
            errorFlags |= 8;
            brightness = -1;
        }

        // Both reads must succeed: a max of 255 and a setting of 128 give BrightnessInfo(255,
        // 128).
        if(maxBrightness != -1 && brightness != -1) {
            return new BrightnessInfo(maxBrightness, brightness);
        } else {
            throw new BrightnessException(errorFlags);
        }
    }

    public static final int getBrightnessMode(Activity activity) {
        int mode = -1;
        try {
            // -1 comes back both when the setting is absent and when the read throws.
            mode = Settings.System.getInt(activity.getContentResolver(), "screen_brightness_mode", -1);
        } catch (Throwable e) {
        }
        return mode;
    }
}
