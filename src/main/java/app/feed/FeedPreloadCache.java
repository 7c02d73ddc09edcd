package app.feed;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.concurrent.CountDownLatch;

/**
 * The first recommend page requested at launch, before the feed asks for it: the request in
 * flight, its data once it arrives (isDone then true), the handler of the feed waiting for it
 * and the latch that feed waits on.
 */
public final class FeedPreloadCache {
    public static volatile boolean isDone;
    public static volatile FeedItemList data;
    public static volatile Object pendingRequest;
    public static volatile WeakHandler handler;
    public static volatile CountDownLatch latch;
    /** Set once the recommend feed has fetched its first page itself instead of waiting here. */
    public static volatile boolean requested;

    private FeedPreloadCache() {
    }

    /** Drops the preloaded page and any request, and releases whoever waits for it. */
    public static void clear() {
        data = null;
        isDone = false;
        pendingRequest = null;
        handler = null;
        CountDownLatch waiting = latch;
        latch = null;
        if (waiting != null) {
            waiting.countDown();
        }
    }
}
