/*
 * Reports a page-type metric and clears initialLoadStarted for results that did not come from the
 * feed cache. While a refresh is in progress, it stops any cached result that is not a cache
 * append.
 */
package app.feed;

import android.os.Message;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Feed cache skip handling for feed data loading.
 */
public final class FeedSkipCacheStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return true;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        HomeFeedViewModel viewModel = context.getViewModel();
        Message message = FeedEventHelper.getMessage(context.getEvent());

        FeedType feedType = viewModel.feedType;
        Map<String, Object> skipCacheParams = new LinkedHashMap<>();
        skipCacheParams.put("monitor_scene", "scene_feed_data");
        skipCacheParams.put("vv_code", 405);
        skipCacheParams.put("data_page_type", "rec_follow");
        // Every feed type other than FOLLOW_FEED is reported as fyp.
        skipCacheParams.put("data_page", feedType == FeedType.FOLLOW_FEED ? "follow" : "fyp");
        FeedDataReporter.report(skipCacheParams);

        if (!PanelFeedUtils.isFromFeedCache(message)) {
            viewModel.initialLoadStarted = false;
        }

        // refreshing is set by FeedDataMessageStep when the message's what is 0. In that case a
        // full cache result is reported as skipped and proceed is not called, while a cache append
        // passes through.
        if (viewModel.refreshing && PanelFeedUtils.isFromFeedCache(message)
                && !PanelFeedUtils.isFeedCacheAppend(message)) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("monitor_scene", "scene_feed_data");
            params.put("data_is_skip_cache", 1);
            FeedDataReporter.report(params);
            return;
        }

        context.proceed();
    }
}
