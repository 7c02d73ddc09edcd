/*
 * Reports the received size for every event. For the recommend feed it then counts consecutive
 * load-more pages in RecCardSource.fetchCount and runs an AwemeListRunnable over the response's
 * aweme list. A load in state 1 or 2 posts the runnable to mainHandler with a 2000 ms delay; later
 * pages run it at once on the current thread.
 */
package app.feed;

import app.runnables.AwemeListRunnable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports the received feed size and runs work on the recommend feed's aweme list.
 */
public final class FeedReportStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return true;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        FeedEvent<FeedItemList> event = context.getEvent();
        HomeFeedViewModel viewModel = context.getViewModel();
        FeedItemList feedItemList = event.data;

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("monitor_scene", "scene_feed_data");
        params.put("vv_code", 410);
        // A null payload reports -1, which tells it apart from an empty list's 0.
        params.put("data_receive_size", feedItemList != null ? feedItemList.size() : -1);
        FeedDataReporter.report(params);

        if (viewModel.feedType != FeedType.RECOMMEND_FEED) {
            context.proceed();
            return;
        }

        FeedItemList feedResponse = (FeedItemList) event.data;
        if (feedResponse == null) {
            context.proceed();
            return;
        }
        List<Aweme> bigCardFeeds = feedResponse.getAwemeList();
        if (bigCardFeeds == null) {
            context.proceed();
            return;
        }

        int loadState = viewModel.loadState;
        // States 1 and 2 reset the count and state 4 increments it; any other state leaves it as
        // it is. States 1, 4, 4 give counts 0, 1, 2.
        if (loadState == 1 || loadState == 2) {
            RecCardSource.fetchCount = 0;
        } else if (loadState == 4) {
            RecCardSource.fetchCount++;
        }

        Runnable executeBigCardFeatures = new AwemeListRunnable(bigCardFeeds, 318);

        if (RecCardSource.fetchCount == 0) {
            RecCardSource.mainHandler.postDelayed(executeBigCardFeatures, 2000);
        } else {
            executeBigCardFeatures.run();
        }
        context.proceed();
    }
}
