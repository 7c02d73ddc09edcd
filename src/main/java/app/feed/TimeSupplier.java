package app.feed;

import android.os.Process;

/** Times of the app process; appLaunchTime is when the process started, in uptime millis. */
public final class TimeSupplier {
    public static final TimeSupplier instance = new TimeSupplier();

    public final long appLaunchTime = Process.getStartUptimeMillis();

    private TimeSupplier() {
    }
}
