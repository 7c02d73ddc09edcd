package app.feed;

/**
 * When the feed last asked the player to play (uptime millis), for the launch trace.
 */
public final class PlayerTrace {
    public static volatile long lastPlayTime;

    public static void markPlay() {
        lastPlayTime = android.os.SystemClock.uptimeMillis();
    }

    private PlayerTrace() {
    }
}
