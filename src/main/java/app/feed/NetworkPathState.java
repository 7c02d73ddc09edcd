package app.feed;

import android.os.SystemClock;

/**
 * How long audio has gone out through a wired and through a wireless headset while playback was
 * active. NetworkDurationListener starts and stops the two timers as headsets come and go.
 */
public final class NetworkPathState {
    /** Whether playback is running; timers are only started while it is. */
    public boolean active;
    public final Timer wired = new Timer();
    public final Timer wireless = new Timer();

    /** Adds up the time between start and stop calls; a second start while running is ignored. */
    public static final class Timer {
        private long startedAt = -1L;
        private long total;

        public void start() {
            if (startedAt < 0L) {
                startedAt = SystemClock.elapsedRealtime();
            }
        }

        public void stop() {
            if (startedAt >= 0L) {
                total += SystemClock.elapsedRealtime() - startedAt;
                startedAt = -1L;
            }
        }

        /** Whole seconds counted so far, including a running span. */
        public int duration() {
            long running = startedAt >= 0L ? SystemClock.elapsedRealtime() - startedAt : 0L;
            return (int) ((total + running) / 1000L);
        }
    }
}
