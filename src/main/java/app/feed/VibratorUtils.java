/*
 * Vibrates the device through the "vibrator" system service: for 10 ms in vibrate2, or for the
 * given milliseconds in vibrateFor. A missing service makes Objects.requireNonNull throw a
 * NullPointerException.
 */
package app.feed;

import android.content.Context;
import android.os.Vibrator;

import java.util.Objects;

public final class VibratorUtils {
    public static final void vibrate2(Context context) {
        Object systemService = context.getSystemService("vibrator");
        Objects.requireNonNull(systemService, "");
        ((Vibrator) systemService).vibrate(10);
    }

    public static final void vibrateFor(Context context, int duration) {
        Object systemService = context.getSystemService("vibrator");
        Objects.requireNonNull(systemService, "");
        ((Vibrator) systemService).vibrate(duration);
    }
}
