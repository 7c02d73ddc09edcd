/*
 * Handles a home feed response only when the request state is REQUEST_SUCCEEDED and this is the
 * first shouldIntercept call on the instance. It sets loadingMore from whether the response has
 * items. For the recommend feed, it switches the load state to 4 (append) when both the current
 * list and the response have items.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.Collection;

/**
 * 只在请求成功后的第一次调用时处理
 */
public final class FirstSuccessFeedAppendStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    public int callCount;

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> state) {
        // The counter rises on every check, even when the state has not succeeded, so a first call
        // in any other state uses up the only chance.
        callCount++;
        return RequestStateManager.state == DeeplinkRequestState.REQUEST_SUCCEEDED && callCount == 1;
    }


    public final void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> state) {
        HomeFeedViewModel homeFeedViewModel = state.getModel();
        FeedEvent<FeedItemList> requestState = state.getEvent();
        homeFeedViewModel.loadingMore =
                requestState.data == null || ListUtils.isEmpty(requestState.data.getItems());

        int loadState = homeFeedViewModel.loadState;
        FeedType feedType = homeFeedViewModel.feedType;
        FeedItemList currentData = (FeedItemList) homeFeedViewModel.feedItemList;
        FeedItemList result = requestState.data;
        if (feedType == FeedType.RECOMMEND_FEED) {
            Collection currentItems = currentData != null ? currentData.getItems() : null;
            if (currentItems != null && !currentItems.isEmpty()) {
                Collection items = null;
                if (result != null) {
                    items = result.getItems();
                }
                // 已有数据且拿到了新数据时改为追加
                if (items != null && !items.isEmpty()
                        && ((result != null && result.isForceAppend()) || RequestStateManager.state == DeeplinkRequestState.REQUEST_SUCCEEDED)) {
                    loadState = 4;
                }
            }
        }

        // Without an append, the earlier load state is written back unchanged.
        homeFeedViewModel.loadState = loadState;

        state.proceed();


    }

}
