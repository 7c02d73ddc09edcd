/*
 * Holds the shared static state of the split feed preload, which FeedSplitPreloadCallable fills
 * and consumers read, and starts that callable once.
 */
package app.feed;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.concurrent.CountDownLatch;

public final class FeedPreloadState {
    public static final FeedPreloadState INSTANCE = new FeedPreloadState();

    /**
     * Read once when the class initializes, so later setting changes are not seen.
     */
    public static int maxSplitCount = ((Number) SettingHolderG.value.getValue()).intValue();
    
    public static String splitId;
    public static volatile FeedItemList feedItems;
    public static int splitIndex;
    public static CountDownLatch latch;
    public static WeakHandler handler;
    public static volatile TaskExecutor<FeedItemList> pendingSplitFetch;
    public static volatile boolean refreshRequested;
    public static volatile boolean finished;
    public static Boolean hasMoreFlag;
    public static FeedItemList cachedItems;
    public static volatile boolean started;
    
    public static void reset() {
        FeedPreloadState.finished = true;
        pendingSplitFetch = null;
        
        // Counting down releases any thread waiting on the latch, even when no page arrived.
        CountDownLatch preloadLatch = FeedPreloadState.latch;
        if (preloadLatch != null) {
            preloadLatch.countDown();
        }
        
        FeedRequestIds.clearState(0);
        cachedItems = null;
        handler = null;
        // feedItems, hasMoreFlag and the latch field itself are not cleared here.
        splitIndex = 0;
    }

    public final void start() {
        if (started) {
            return;
        }

        synchronized (this) {
            // Double-checked under this instance's lock, so the callable is submitted at most
            // once. The returned task is not kept.
            if (!started) {
                started = true;
                TaskExecutor.call(FeedSplitPreloadCallable.INSTANCE, ThreadPools.getExecutor(), null);
            }
        }
    }
}
