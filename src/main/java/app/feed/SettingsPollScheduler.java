package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the offline-settings polling at a fixed rate on the shared scheduled pool. cancel stops the
 * runs scheduled under that id; the polling is id 0, the only one in use.
 */
public final class SettingsPollScheduler {
    public static final SettingsPollScheduler instance = new SettingsPollScheduler();

    public final FixedRateTimer timer = new FixedRateTimer();

    public void cancel(int id) {
        timer.cancel(id);
    }

    public static final class FixedRateTimer {
        private final List<ScheduledFuture<?>> runs = new ArrayList<>();

        /** delayMs before the first run, then every periodMs, under id 0. */
        public synchronized void scheduleAtFixedRate(Runnable task, long delayMs, long periodMs) {
            runs.add(ThreadPools.SCHEDULED.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS));
        }

        public synchronized void cancel(int id) {
            if (id != 0) {
                return;
            }
            for (ScheduledFuture<?> run : runs) {
                run.cancel(false);
            }
            runs.clear();
        }
    }
}
