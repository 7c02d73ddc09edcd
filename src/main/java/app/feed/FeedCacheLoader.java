/*
 * Builds a FeedItemList from pendingItems at most once and hands it out for the cold boot feed.
 * loadPendingItems fills cachedFeedList and cachedAwemeIds under loadLock, for example from
 * PendingItemsFeedCacheTask. takeCachedFeed returns that list, passes its ids to the cache
 * strategy, and clears everything through resetCache. sendCachedFeed posts a list to a handler,
 * and mergeFeedItems folds cached items into a fresh response.
 */
package app.feed;

import android.os.Bundle;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 冷启动 Feed 缓存加载器。
 */
public final class FeedCacheLoader {
    public static volatile boolean mergeFlag;
    public static volatile FeedItemList cachedFeedList;
    public static volatile boolean cacheLoaded;
    public static volatile boolean cacheRequested;

    public static volatile List<VideoCacheItem> pendingItems = new ArrayList<>();

    public static volatile Object loadLock = new Object();

    public static volatile ArrayList<String> cachedAwemeIds = new ArrayList<>();

    /**
     * Read once when the class loads. A value of zero or less means no list is ever built, though
     * loading still counts as done.
     */
    public static final int maxCachedItems = ((Number) FeedSettingsAccessor.lazyValueThree.getValue()).intValue();

    public static void sendCachedFeed(FeedItemList feed, WeakHandler handler, boolean isFromCache) {
        if (feed == null) {
            return;
        }

        try {
            Collection<Aweme> items = feed.getItems();
            if (items == null || items.isEmpty() || handler == null) {
                return;
            }
            // The message is posted at the front of the queue, so it is handled before messages
            // already waiting. It carries the is_from_feed_cache and is_feed_cache_append flags
            // only for cached lists.
            Message msg = handler.obtainMessage(0);
            if (msg != null) {
                msg.obj = feed;
                Bundle data = new Bundle();
                if (isFromCache) {
                    data.putBoolean("is_from_feed_cache", true);
                    data.putBoolean("is_feed_cache_append", true);
                }
                msg.setData(data);
                handler.sendMessageAtFrontOfQueue(msg);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void resetCache() {
        // Also sets networkReady for ColdBootState.isColdBootReady, so dropping the cache
        // satisfies that term of the check.
        ColdBootState.networkReady = true;
        cachedFeedList = null;
        pendingItems.clear();
        cachedAwemeIds.clear();
    }

    public static void loadPendingItems() {
        try {
            if (cacheLoaded) {
                return;
            }

            synchronized (loadLock) {
                if (cacheLoaded) {
                    return;
                }
                if (FeedCacheLoader.maxCachedItems > 0 && !pendingItems.isEmpty()) {
                    FeedItemList feed = FeedCacheUtils.createEmptyFeedList();
                    int added = 0;
                    for (VideoCacheItem item : pendingItems) {
                        // Example: with a limit of 5 and 8 pending items, one of them a null Aweme
                        // among the first six, the list gets 5 items; the null one is skipped
                        // without being counted.
                        if (added >= FeedCacheLoader.maxCachedItems) {
                            break;
                        }
                        Aweme aweme = item.getAweme();
                        if (aweme == null) {
                            continue;
                        }
                        added++;
                        aweme.awemeCacheSceneType = 3;
                        List<Aweme> list = feed.getItems();
                        if (list != null) {
                            list.add(aweme);
                        }
                        cachedAwemeIds.add(aweme.aid);
                    }
                    if (added > 0) {
                        cachedFeedList = feed;
                    }
                }

                cacheLoaded = true;
                // If a caller already asked for the cache and got nothing, the freshly built list
                // is dropped at once rather than kept.
                if (cacheRequested) {
                    resetCache();
                }
            }
        } catch (Throwable ignored) {
            // Any failure discards partial state; if it happens before cacheLoaded is set, a later
            // call can try again.
            resetCache();
        }
    }

    public static void requestCachedItems() {
        FeedItemList list = cachedFeedList;
        if (list == null || list.getItems() == null || list.getItems().isEmpty()) {
            return;
        }
        FeedLoadListener strategy = CacheConfig.getCacheStrategy();
        strategy.onIds(cachedAwemeIds);
    }

    public static FeedItemList takeCachedFeed(boolean isColdBoot) {
        FeedItemList result;
        if (isColdBoot) {
            synchronized (loadLock) {
                if (!cacheLoaded) {
                    loadPendingItems();
                }
                result = cachedFeedList;
            }
            // The ids are reported before resetCache clears cachedFeedList and cachedAwemeIds,
            // which requestCachedItems reads.
            requestCachedItems();
            resetCache();
        } else if (cacheLoaded) {
            FeedItemList temp = cachedFeedList;
            requestCachedItems();
            resetCache();
            return temp;
        } else {
            result = null;
        }

        // From here on, a load that finishes later throws its result away.
        cacheRequested = true;
        return result;
    }

    public static FeedItemList mergeFeedItems(FeedItemList cached, FeedItemList fresh) {
        try {
            Collection<Aweme> cachedItems = cached != null ? cached.getItems() : null;
            Collection<Aweme> freshItems = fresh != null ? fresh.getItems() : null;
            if (cachedItems != null && !cachedItems.isEmpty() && freshItems != null && !freshItems.isEmpty()) {
                // Merges only when both lists have items; otherwise fresh is returned as it was,
                // including null.
                fresh.setItems(CollectionReadUtils.mergeLists(cachedItems, freshItems));
            }
        } catch (Throwable ignored) {
        }
        return fresh;
    }
}
