package app.feed;

import android.util.Log;

/**
 * Reports a slip found while wiring abilities: the area (such as "ability_refactor"), where it
 * happened, what kind of slip it is and a message.
 */
public final class AbilityLogger {
    public static void log(String area, String source, String type, String message) {
        Log.w(area, source + " " + type + ": " + message);
    }
}
