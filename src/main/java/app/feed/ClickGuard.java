package app.feed;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click within 300 ms of the last accepted click anywhere in the process is
 * blocked; any other click is accepted and its time recorded.
 */
public final class ClickGuard {
    private ClickGuard() {
    }

    public static boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - ClickTimeHolder.lastClickTime < 300) {
            return true;
        }
        ClickTimeHolder.lastClickTime = now;
        return false;
    }
}
