/*
 * Builds ad log events and timestamps.
 */
package app.feed;

import android.os.SystemClock;

public final class LogEventFactory {

    public static String currentTimestamp() {
        // Wall-clock time minus time since boot gives the approximate epoch millis of device boot,
        // returned as a string.
        return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    public static final AdEventSender createEvent(String tag, String label, String value, String extra, String refer) {
        // refer and extra reach AdEventSender in the opposite order from this method's parameters.
        return new AdEventSender(tag, label, value, refer, extra);
    }
}
