/*
 * Merges an incoming home feed response into the view model's current list and reports the result.
 * On first use it sets the static newUserExposed flag and stores is_feed_used in keva. When
 * loadingMore is false, it copies the response cursor onto the current list, narrows maxCursor and
 * minCursor, and renumbers awemePosition. When loadingMore is true, load state 1 drops the current
 * list and any other state except 2 sets hasMore to 0. A scene_feed_data report is then sent with
 * the list size and emptiness, and the pipeline proceeds.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 这一层的业务逻辑主要是与当前数据源进行一次合并
 */

public final class FeedMergeStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> state) {
        return true;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> state) {
        final FeedEvent<FeedItemList> requestState = state.getEvent();
        final HomeFeedViewModel dataSource = state.getModel();
        // The static flag limits the keva write to the first call that finds it false.
        if (!ProfileFeedUrlMatcher.newUserExposed) {
            ProfileFeedUrlMatcher.newUserExposed = true;
            ProfileFeedUrlMatcher.getKeva().storeBoolean("is_feed_used", true);
        }

        if (!dataSource.loadingMore) {
            // 进行一次构造中的合并了
            FeedItemList source = ((FeedItemList) dataSource.feedItemList);
            if (source != null) {
                FeedItemList resultList = requestState.data;
                if (resultList != null) {
                    source.setCursor(resultList.getCursor());
                    // A zero max cursor is left as it is; otherwise the smaller value is kept,
                    // e.g. current 500 and response 300 gives 300.
                    if (source.getMaxCursor() != 0) {
                        source.setMaxCursor(Math.min(source.getMaxCursor(), resultList.getMaxCursor()));
                    }

                    // minCursor keeps the larger value, e.g. current 100 and response 250 gives
                    // 250; zero stays zero.
                    if (source.minCursor != 0) {
                        source.minCursor = Math.max(source.minCursor, resultList.minCursor);
                    }

                }
                // 记录每条视频在列表中的位置
                List<Aweme> items = source.getItems();
                if (items != null) {
                    int size = items.size();
                    // Positions are renumbered from 0 so that they follow the current list order.
                    for (int i = 0; i < size; i++) {
                        items.get(i).awemePosition = i;
                    }
                }
            }
        } else {
            if (dataSource.loadState == 1) {
                // With load state 1 the list is dropped, so the hasMore branch below is skipped
                // and the report sees size -1 and an empty flag of 1.
                dataSource.feedItemList = null;
            }
            if (((FeedItemList) dataSource.feedItemList) != null && dataSource.loadState != 2) {
                // 没有新数据时标记没有更多
                FeedItemList feedItemList = ((FeedItemList) dataSource.feedItemList);
                if (feedItemList != null) {
                    feedItemList.hasMore = 0;
                }
            }
        }

        // 数据合并，使用DataCacheReporter统计
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("monitor_scene", "scene_feed_data");
        params.put("vv_code", 415);
        // 对于 null值的情况统一为 -1进行判定
        params.put("data_process_size",((FeedItemList) dataSource.feedItemList) != null ? ((FeedItemList) dataSource.feedItemList).size() : -1);
        params.put("data_is_null_or_empty",((FeedItemList) dataSource.feedItemList) == null || ListUtils.isEmpty(((FeedItemList) dataSource.feedItemList).getItems()) ? 1 : 0);
        // data_query_type carries the raw load state, e.g. 4 when an append was chosen.
        params.put("data_query_type",dataSource.loadState);
        DataCacheReporter.report(params);



        // 后面一层
        state.proceed();


    }
}
