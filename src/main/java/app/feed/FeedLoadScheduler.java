/*
 * Decides whether cached recommended feed may be loaded. When the load state is busy or failed, it
 * pulls one page from RecommendFeedCacheLoader and posts it at the front of a WeakHandler's queue
 * as message 0. Volatile static flags shared across threads track whether cache remains, how many
 * pages were sent and whether a send is in progress; handlerLock serialises the load itself. Two
 * lazy switches gate the feature and raise the send limit.
 */
package app.feed;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/**
 * 调度从缓存补充加载推荐流，并把结果投递给 WeakHandler。
 */
public final class FeedLoadScheduler {
    public static volatile long lastRequestTime = -1;
    public static volatile long lastSendTime = -1;
    public static volatile long lastCheckTime = -1;
    public static volatile boolean hasMoreCache = true;
    public static volatile boolean isLoading;
    public static volatile boolean isHandling;
    public static volatile int sentCount;
    public static Object handlerLock = new Object();
    public static final Object queueLock = new Object();
    public static final LazyFactoryValue enabledConfig = LazyFactory.create(StringTable.get(409));
    public static final LazyFactoryValue preloadConfig = LazyFactory.create(StringTable.get(410));

    public static void postDelayedLoad(long delay) {
        FeedCacheUtils.executeAsync(delay, StringTable.get(411));
    }

    public static boolean shouldLoad() {
        // With the preload switch on, the feature switch alone decides; with it off, isLoading
        // must also be true.
        if (isPreloadFeatureEnabled()) {
            return isFeatureEnabled();
        } else {
            return isFeatureEnabled() && isLoading;
        }
    }

    public static boolean sendLoadMessage(WeakHandler weakHandler) {
        if (weakHandler == null) return false;
        // The busy-or-failed state is checked before locking, again under the lock and once more
        // just before sending, since the request may finish in between.
        if (!LoadStateChecks.isBusyOrFailed()) return false;
        boolean z = false;
        try {
            // 另一个调用正在处理时直接返回，不清除其标志
            if (isHandling) return false;
            synchronized (handlerLock) {
                // This second check under handlerLock covers two threads that both passed the
                // unlocked check.
                if (isHandling) return false;
                isHandling = true;
                z = LoadStateChecks.isBusyOrFailed();
                // The limit is 3 pages with preload on, else 2; e.g. with preload off and
                // sentCount at 2, hasMoreCache becomes false and later calls stop at this branch.
                int maxSends = isPreloadFeatureEnabled() ? 3 : 2;
                if (!hasMoreCache || sentCount >= maxSends) {
                    hasMoreCache = false;
                    z = false;
                } else if (z) {
                    FeedItemList feedItemList = RecommendFeedCacheLoader.loadFeedCache();
                    // A null or empty page marks the cache as exhausted, so no further loads are
                    // tried.
                    if (feedItemList == null || feedItemList.getItems() == null || feedItemList.getItems().isEmpty()) {
                        hasMoreCache = false;
                        z = false;
                    } else if (LoadStateChecks.isBusyOrFailed()) {
                        Bundle bundle = new Bundle();
                        Message obtain = weakHandler.obtainMessage(0);
                        obtain.obj = feedItemList;
                        obtain.setData(bundle);
                        // Setting the state to IDLE makes later calls return false at the first
                        // isBusyOrFailed check until the state changes again.
                        LoadStateChecks.state = LoadState.IDLE;
                        weakHandler.sendMessageAtFrontOfQueue(obtain);
                        lastSendTime = SystemClock.uptimeMillis();
                        sentCount++;
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including one from loadFeedCache, gives false, and isHandling is then
            // cleared below.
            z = false;
        }
        isHandling = false;
        return z;
    }

    public static boolean isFeatureEnabled() {
        return (Boolean) enabledConfig.getValue();
    }

    public static boolean isPreloadFeatureEnabled() {
        return (Boolean) preloadConfig.getValue();
    }
}
