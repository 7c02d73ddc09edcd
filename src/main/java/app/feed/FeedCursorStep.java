/*
 * Pipeline step for home feed responses that sets the view model's loadingMore flag and, for the
 * recommend feed, chooses whether the response is appended (load state 4) before calling proceed.
 * shouldIntercept always returns true. While a refresh is in progress it only clears isRefreshing
 * and keeps the current load state. Otherwise append applies when the response is force-append or
 * its message marks a cache append, and the response's appendCache and replaceFake flags are then
 * cleared.
 */
package app.feed;

import android.os.Message;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/**
 * 这一层的业务逻辑主要是设置loadingMore与loadState
 */
public final class FeedCursorStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {
    public FeedCursorStep() {
    }

    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> state) {
        return true;
    }
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> state) {
        HomeFeedViewModel viewModel = state.getModel();
        FeedEvent<FeedItemList> requestState = state.getEvent();
        // 设置loadingMore
        viewModel.loadingMore = requestState.data == null || ListUtils.isEmpty(requestState.data.getItems());
        FeedItemList currentData = (FeedItemList) viewModel.feedItemList;
        FeedItemList result = requestState.data;
        int loadState = viewModel.loadState;
        Message message = FeedEventHelper.getMessage(state.getEvent());
        if (viewModel.feedType == FeedType.RECOMMEND_FEED) {
            if (viewModel.isRefreshing) {
                viewModel.isRefreshing = false;
            } else {
                boolean isAppend =
                        result != null && (result.isForceAppend() || PanelFeedUtils.isFeedCacheAppend(message));
                if (result != null) {
                    if (isAppend) {
                        result.appendCache = false;
                        result.replaceFake = false;
                    }
                }
                // Load state 4 is set only when both the current list and the response have item
                // lists and append applies; in every other case the earlier loadState is written
                // back unchanged.
                if (currentData != null && currentData.getItems() != null) {
                    if (result != null && result.getItems() != null && isAppend) {
                        loadState = 4;
                    }
                }
            }
        }
        viewModel.loadState = loadState;

        state.proceed();

    }
}
