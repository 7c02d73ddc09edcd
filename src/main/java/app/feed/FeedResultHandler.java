/*
 * Pipeline layer for recommend-feed results while the lazy feed cache is enabled; it decides
 * whether a network result is combined with the cached feed. Results that came from the feed cache
 * pass straight through. mergeFlag is set by the first other result, so only that one can merge;
 * later results just reset the cache. Results containing ads drop the cache, and the settings then
 * choose whether the cached feed is merged in, handed off with the result to a pool runnable, or
 * dropped.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;
import Y.ARunnableS2S0100000_1;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.Iterator;

public final class FeedResultHandler implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {
    @Override
    public final boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return CacheConfig.isFeedCacheLazyEnabled() && context.getViewModel().feedType == FeedType.RECOMMEND_FEED;
    }

    @Override
    public final void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        boolean cacheFull;
        FeedEvent<FeedItemList> event1 = context.getEvent();
        FeedItemList data = context.getEvent().data;
        Message msg = FeedEventHelper.getMessage(context.getEvent());
        WeakHandler handler = ((BaseViewModel) context.getViewModel()).handler;
        if (!PanelFeedUtils.isFromFeedCache(msg)) {
            // cacheFull is false if a result already passed this point or the cold-boot feed is
            // not loaded, true if it is loaded but not ready, and otherwise follows forceCache.
            if (FeedCacheLoader.mergeFlag || !ColdBootState.feedLoaded) {
                cacheFull = false;
            } else if (!ColdBootState.feedReady) {
                cacheFull = true;
            } else {
                cacheFull = ColdBootState.forceCache;
            }
            FeedCacheLoader.mergeFlag = true;
            if (cacheFull) {
                if (!FeedEventHelper.isSuccessful(event1) || data == null || data.getItems() == null || data.getItems().isEmpty()) {
                    // A failed or empty result queues a runnable with the handler and still
                    // proceeds, without touching the cache.
                    ThreadPools.getExecutor().execute(new ARunnableS2S0100000_1(handler, 155));
                } else {
                    boolean hasAd = false;
                    if (data.getItems() != null && !data.getItems().isEmpty()) {
                        Iterator<Aweme> it = data.getItems().iterator();
                        // Scans every item; a single ad anywhere sets hasAd.
                        while (it.hasNext()) {
                            if (it.next().isAd()) {
                                hasAd = true;
                            }
                        }
                    }
                    if (hasAd) {
                        // A result containing ads clears the cache and passes on unmerged.
                        FeedCacheLoader.resetCache();
                        context.proceed();
                        return;
                    }
                    if (FeedSettingsHolder.getBoolValueTwo() || FeedSettingsHolder.getBoolValueOne()) {
                        // Either of the first two settings takes the cached feed and merges it
                        // with data, and data is then assigned back as the event's data.
                        FeedItemList cacheFeed = FeedCacheLoader.takeCachedFeed(false);
                        FeedEvent<FeedItemList> event = context.getEvent();
                        FeedCacheLoader.mergeFeedItems(cacheFeed, data);
                        event.data = data;
                    } else if (FeedSettingsHolder.getBoolValueThree()) {
                        // The third setting hands the handler and the result to a pool runnable
                        // and returns without proceeding, so the event stops here.
                        ThreadPools.getExecutor().execute(new ARunnableS0S0200000_1(handler, data, 43));
                        return;
                    } else {
                        FeedCacheLoader.resetCache();
                    }
                }
            } else {
                // A result that is not merged clears the cached feed.
                FeedCacheLoader.resetCache();
            }
        }
        context.proceed();
    }
}
