/*
 * In load state 2, announces the received items and then places them ahead of the items the view
 * model already holds, so the held object ends up with the merged list.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/**
 * Merges the received feed items in front of the current feed list.
 */
public final class CachedFeedMergeStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return !context.getViewModel().loadingMore && context.getViewModel().loadState == 2;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        HomeFeedViewModel viewModel = context.getViewModel();
        FeedItemList items = context.getEvent().data;
        if (items != null) {
            // The notification sees only the received items, because the merge happens after it.
            viewModel.notifier.notifyFeedItemsChanged(items.getItems(), items.getRequestId(), false);
            FeedItemList cachedItems = (FeedItemList) viewModel.feedItemList;
            if (cachedItems != null) {
                // New [a, b] and held [c] give [a, b, c]. The held object then adopts this same
                // list object, so the event's list and the held list become one list.
                items.getItems().addAll(cachedItems.getItems());
                cachedItems.setItems(items.getItems());
            }
        }
        context.proceed();
    }
}
