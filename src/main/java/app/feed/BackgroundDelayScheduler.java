package app.feed;

import java.util.concurrent.TimeUnit;

/** Runs work on the shared scheduled pool after a delay, off the main thread. */
public final class BackgroundDelayScheduler {
    private BackgroundDelayScheduler() {
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        ThreadPools.scheduled().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void schedule(long delayMillis, Runnable runnable) {
        postDelayed(delayMillis, runnable);
    }
}
