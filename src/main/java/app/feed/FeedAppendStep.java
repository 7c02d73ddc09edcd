/*
 * In load state 4, appends the received items to the held feed list and narrows hasMore. When no
 * list is held yet, it adopts the received list instead.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/**
 * Appends new feed items to existing list.
 */
public final class FeedAppendStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return !context.getViewModel().loadingMore && context.getViewModel().loadState == 4;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        HomeFeedViewModel viewModel = context.getViewModel();
        FeedItemList items = context.getEvent().data;
        // With no held list, the received object becomes the held list, even when it is null, and
        // a refresh success is announced instead of an item change.
        if (viewModel.feedItemList == null) {
            viewModel.feedItemList = items;
            viewModel.notifier.notifyRefreshSuccess();
        } else if (((FeedItemList) viewModel.feedItemList).getItems() != null) {
            FeedItemList lastList = (FeedItemList) viewModel.feedItemList;
            // A null payload leaves the held list and its hasMore untouched.
            if (items == null) {
                context.proceed();
                return;
            }
            if (items.getItems() != null) {
                lastList.getItems().addAll(items.getItems());
                viewModel.notifier.notifyFeedItemsChanged(items.getItems(), items.getRequestId(), false);
            }
            // hasMore is ANDed, so once any page reports no more, the held flag stays false.
            lastList.hasMore &= items.hasMore;
        } else if (items != null) {
            FeedItemList lastListOnly = (FeedItemList) viewModel.feedItemList;
            lastListOnly.hasMore &= items.hasMore;
        }
        context.proceed();
    }
}
