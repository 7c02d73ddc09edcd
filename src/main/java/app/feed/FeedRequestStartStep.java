/*
 * First step for home feed requests. Requests that use the cache pass straight through; every
 * other request starts a network fetch. For the recommend feed on pull type 0 or 4, it can take
 * the request lock and start a one-time cache load through FeedCacheDispatchLoader, and for new
 * users it takes the lock and disables reuse. It then wraps callables.FeedFetchCallable in a
 * FeedFetchTask with the feed source and handler, runs it on the default pool and proceeds. The
 * static lastSyncedFlag and lockAcquired are shared by all instances, so the cache load and the
 * lock take are skipped while those flags stay set.
 */
package app.feed;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.feed.FeedFetchCallable;
import com.ss.android.ugc.aweme.feed.FeedFetchTask;

import java.util.concurrent.locks.Lock;

public final class FeedRequestStartStep implements FeedLayer<FeedRequestParams, HomeFeedViewModel> {

    public int requestType = 1;
    public HomeFeedViewModel viewModel;
    public long lastLoadTime;
    public long lastRefreshTime;
    public long lastCacheTime;
    /** Recommend paging cursors, sent with the next request and advanced from each response. */
    public long maxCursor;
    public long minCursor;
    /** Follow-feed paging: cursor 0 at level 1 is the start state, as pull type 1 resets it. */
    public long followCursor;
    public int followLevel = 1;

    // 这一部分总之就是设置一下 timeouts
    public static FeedRequest buildTimeouts(boolean seetimeout) {
        // When seetimeout is false the stored request is returned unchanged, possibly null. When
        // it is true, all three timeouts are set to 30000 on the stored request, or on a new
        // FeedRequest if none is stored.
        FeedRequest previousCookie = FeedCookieStore.getFeedRequestIfEnabled();

        if (!seetimeout) {
            return previousCookie;
        }

        if (previousCookie == null) {
            FeedRequest feedRequest = new FeedRequest();
            feedRequest.connectTimeout = 30000L;
            feedRequest.readTimeout = 30000L;
            feedRequest.writeTimeout = 30000L;
            return feedRequest;
        }

        previousCookie.connectTimeout = 30000L;
        previousCookie.readTimeout = 30000L;
        previousCookie.writeTimeout = 30000L;
        return previousCookie;
    }

    public static boolean isRecommendFeed(FeedRequestStartStep feedRefreshStep2) {
        // True when getFeedSource maps the view model's feed type to 0; a null view model passes a
        // null type.
        boolean result = PanelFeedUtils.getFeedSource(feedRefreshStep2.viewModel != null ? feedRefreshStep2.viewModel.feedType : null) == 0;
        return result;
    }

    public static boolean isFollowFeed(FeedRequestStartStep feedRefreshStep2) {
        FeedType feedType = feedRefreshStep2.viewModel != null ? feedRefreshStep2.viewModel.feedType : null;
        return feedType == FeedType.FOLLOW_FEED;
    }

    /**
     * Set once the recommend cache load has been started, so later first refreshes skip it.
     */
    public static boolean lastSyncedFlag;
    /**
     * Set once any instance has called tryLock on a request lock; both lock branches check it, so
     * only one of them takes the lock.
     */
    public static boolean lockAcquired;

    public boolean shouldIntercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> state) {
        return true;
    }


    @Override
    public void intercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> state) {
        FeedRequestParams it = state.getEvent();
        boolean disableReuse = false;
        boolean hasLock = false;
        // Cache-use requests skip every fetch below and go straight to the next step.
        if (it.getUseCache()) {
            state.proceed();
            return;
        }
        viewModel = state.getModel();

        // pullType is the view model's next page type and is passed to the tasks, while pageCount
        // is the request's own pull type and is tested against 0 and 4.
        int pullType = viewModel.nextPageType();
        int pageCount = it.getPullType();
        Lock lock = it.getLock();
        FeedType feedType =  viewModel != null ? viewModel.feedType : null;
        // 推荐页首次刷新时先拉取一次缓存
        if (feedType == FeedType.RECOMMEND_FEED && (pageCount == 0 || pageCount == 4)
                && CacheConfig.getCacheStrategy().isCached() && !lastSyncedFlag) {
            // hasLock records that this call took the lock, so the new-user branch below does not
            // take it again.
            if (!lockAcquired && lock != null) {
                lockAcquired = true;
                lock.tryLock();
                hasLock = true;
            }
            lastSyncedFlag = true;
            TaskExecutor.execute(new FeedCacheDispatchLoader(this, pullType, lock), ThreadPools.getDefaultExecutor(), null);
        }

        feedType =  viewModel != null ? viewModel.feedType : null;
        if (feedType == FeedType.RECOMMEND_FEED && (it.getPullType() == 0 || it.getPullType() == 4)
                && it.getLock() != null && NewUserDetector.isNewUser()) {
            if (!lockAcquired && !hasLock) {
                lockAcquired = true;
                it.getLock().tryLock();
            }
            // Reuse is disabled for new users even when the lock was already taken earlier.
            disableReuse = true;
        }

        int feedSource = PanelFeedUtils.getFeedSource(viewModel != null ? viewModel.feedType : null);
        WeakHandler handler = viewModel != null ? viewModel.handler : null;
        callables.FeedFetchCallable taskcallable = new callables.FeedFetchCallable(this, pullType, it, disableReuse, 1);
        FeedFetchTask taskh = new FeedFetchTask(taskcallable, feedSource, handler, 0);
        TaskExecutor.execute(new FeedFetchCallable(taskh), ThreadPools.getDefaultExecutor(), null);

        state.proceed();
    }
}
