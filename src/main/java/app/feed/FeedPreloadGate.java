/*
 * Coordinates feed preloading: schedulePrefetch hands a list to the default executor. awaitReady
 * blocks callers until readyLatch opens, unless preloading is already ready or disabled.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class FeedPreloadGate {

    public static CountDownLatch readyLatch = new CountDownLatch(1);

    public static volatile boolean ready;
    public static volatile boolean enabled;

    public static void schedulePrefetch(FeedItemList list) {
        Executor executor = ThreadPools.defaultExecutor();
        executor.execute(new ARunnableS2S0100000_1(list, 171));
    }

    public static void awaitReady() {
        if (ready || !(Boolean) FeedPreloadSettings.preloadEnabled.getValue()) return;

        try {
            // Waits with no timeout; an interruption is swallowed and the method returns.
            readyLatch.await();
        } catch (Exception e) {
        }
    }
}
