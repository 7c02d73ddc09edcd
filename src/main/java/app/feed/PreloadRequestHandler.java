/*
 * Pipeline layer for recommend-feed requests of query type 4, used when scheduled loading applies.
 * It sets LoadStateChecks.state to preloading or to UI loading. If the state then counts as busy
 * or failed, it schedules a delayed load, 10 s for UI loads and 15 s for preloads, and signals the
 * handler. Every request still proceeds.
 */
package app.feed;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

public final class PreloadRequestHandler implements FeedLayer<FeedRequestParams, HomeFeedViewModel> {
    @Override
    public final boolean shouldIntercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> context) {
        if (FeedLoadScheduler.shouldLoad() && context.getEvent().getQueryType() == 4 && context.getViewModel().feedType == FeedType.RECOMMEND_FEED) {
            return true;
        }
        return false;
    }

    @Override
    public final void intercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> context) {
        long delay;
        FeedRequestParams event = context.getEvent();
        boolean isPreload = event.isPreload();
        WeakHandler handler = ((BaseViewModel) context.getViewModel()).handler;
        if (isPreload) {
            LoadStateChecks.state = LoadState.REQUEST_PRELOADING;
        } else {
            LoadStateChecks.state = LoadState.REQUEST_LOADING_UI;
        }
        if (LoadStateChecks.isBusyOrFailed()) {
            if (!isPreload) {
                delay = 10000;
            } else if (!FeedLoadScheduler.isPreloadFeatureEnabled()) {
                // A preload with the preload feature off proceeds at once, with no delayed load
                // and no signal.
                context.proceed();
                return;
            } else {
                delay = 15000;
            }
            if (delay >= 0) {
                FeedLoadScheduler.postDelayedLoad(delay);
                FeedCacheUtils.executeAsync(0, new HandlerSignalTask(handler, 373));
            }
        }
        context.proceed();
    }
}
