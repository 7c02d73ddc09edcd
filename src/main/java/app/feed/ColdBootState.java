/*
 * Shared static flags for the cold boot feed cache, mostly volatile so that writes show up on
 * other threads. advanceBootStep drives a step counter under the class lock. It opens a one-count
 * latch at step 1 or 2 and releases it at step 4 or at the terminal value -100. isColdBootReady
 * combines flags that other code sets.
 */
package app.feed;

import java.util.concurrent.CountDownLatch;

/**
 * Cold boot feed cache state tracker.
 */
public final class ColdBootState {

    public static volatile boolean coldBootFlag;
    public static volatile boolean cacheInvalid;
    public static volatile boolean feedLoaded;
    public static volatile boolean cacheReady;
    public static boolean networkReady;
    public static volatile boolean initDone;
    public static volatile boolean bootDone;
    public static volatile int bootStep;
    public static volatile boolean latchCreated;
    public static CountDownLatch bootLatch;
    /** While set, the feed does not start the cold boot's first item by itself. */
    public static volatile boolean skipFirstPlay;
    /** Set while the app is still launching; the feed's first pause ends it. */
    public static volatile boolean isLaunching;

    public static void markInitialized() {
        if (!initDone) {
            initDone = true;
        }
    }

    /**
     * Steps only move forward: a value at or below bootStep is neither applied nor reported. From
     * step 2, a call with 4 counts the latch down, sets cacheReady and reports "4"; a later call
     * with 3 does nothing.
     */
    public static final synchronized void advanceBootStep(int newStep) {
        if (bootDone) {
            return;
        }

        // -100 ends tracking: it frees any thread waiting on bootLatch and sets bootDone, without
        // touching bootStep or reporting.
        if (newStep == -100) {
            CountDownLatch latch = bootLatch;
            if (latch != null) {
                latch.countDown();
            }
            bootDone = true;
            return;
        }

        if (bootStep < newStep) {
            bootStep = newStep;
            switch (newStep) {
                case 1:
                    createBootLatch();
                    break;
                case 2:
                    createBootLatch();
                    break;
                case 4: {
                    CountDownLatch latch = bootLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                    cacheReady = true;
                    break;
                }
                default:
                    break;
            }
            ServiceHolder.instance.report("cold_boot_feed_cache_step", String.valueOf(bootStep));
        }
    }

    public static boolean feedReady;
    public static boolean forceCache;

    public static boolean isColdBootReady() {
        // Needs networkReady, which FeedCacheLoader.resetCache sets, and also needs either
        // feedReady or forceCache.
        return initDone && feedLoaded && networkReady && !cacheInvalid && (feedReady || forceCache);
    }

    public static final void createBootLatch() {
        // Only the first call creates a latch, so steps 1 and 2 share the same one.
        if (!latchCreated) {
            bootLatch = new CountDownLatch(1);
            latchCreated = true;
        }
    }

    public static volatile boolean bootEnabled = true;
    public static int coldBootStep;

    public static void runColdBootFeed() {
        TaskExecutor.submit(CacheUsageReporter.INSTANCE, ThreadPools.getExecutor(), null);
    }
}
