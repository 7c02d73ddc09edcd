package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.List;

/**
 * Tells the home feed's request tracker (pageSignal) which items arrived with which request id, the
 * way BaseFeedFetcher feeds its own tracker: a refresh syncs the tracker with the new list, later
 * pages only record their new items.
 */
public final class FeedItemsNotifier {
    public final HomeFeedViewModel viewModel;

    public FeedItemsNotifier(HomeFeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** New items of a load-latest or load-more page; known aids keep their earlier record. */
    public void notifyFeedItemsChanged(List<? extends Aweme> items, String requestId, boolean autoAttachRequestId) {
        if (items != null) {
            viewModel.pageSignal.recordItems(items, requestId, autoAttachRequestId);
        }
    }

    /** A refreshed list: with clearExisting the tracker starts over, otherwise drops aids no longer listed. */
    public void notifyFeedItemsChanged(List<? extends Aweme> items, String requestId, boolean clearExisting, boolean autoAttachRequestId) {
        if (items != null) {
            viewModel.pageSignal.syncItems(items, requestId, clearExisting, autoAttachRequestId);
        }
    }

    /** The first page became the current list: the tracker starts over from it, as on a refresh. */
    public void notifyRefreshSuccess() {
        FeedItemList list = (FeedItemList) viewModel.feedItemList;
        if (list != null) {
            notifyFeedItemsChanged(list.getItems(), list.getRequestId(), true, false);
        }
    }
}
