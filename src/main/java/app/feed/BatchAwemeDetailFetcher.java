package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.model.BatchDetailList;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a fixed set of awemes by their ids.
 */
public class BatchAwemeDetailFetcher extends BaseFeedFetcher {

    public final String awemeIds;

    public BatchAwemeDetailFetcher(String pageTag, String pageType, int loadType,
                                String locationTag, String awemeIds) {
        // isRefresh is always passed as true for this fetcher.
        super(pageTag, pageType, loadType, locationTag, true);
        this.awemeIds = awemeIds;
    }

    // -------------------------------------------------------------------------
    // Core API call
    // -------------------------------------------------------------------------

    /**
     * Issues a queryBatchAweme request for the given ids.
     */
    public TaskExecutor<BatchDetailList> isProfilePage() {
        // Ids are sent as a bracketed list
        return FeedApiProvider.getFeedApi().queryBatchAweme(
                "[" + awemeIds + "]",
                "",
                0
        );
    }

    // -------------------------------------------------------------------------
    // BaseFeedFetcher overrides
    // -------------------------------------------------------------------------

    /**
     * Returns a copy of the response's aweme list.
     */
    @Override
    public final List extractItems(PagedResponse response) {
        BatchDetailList batchResponse = (BatchDetailList) response;
        if (batchResponse != null && batchResponse.awemeList != null) {
            // Returns a copy, so callers can change the returned list without altering the
            // response.
            return new ArrayList(batchResponse.awemeList);
        }
        return new ArrayList();
    }

    @Override
    public final List<Aweme> getItems() {
        // Returns a fresh copy on every call. Before the first response it returns an empty list,
        // not null.
        BatchDetailList response = (BatchDetailList) data;
        if (response != null) {
            List<Aweme> items = response.getItems();
            if (items != null) {
                return new ArrayList<>(items);
            }
        }
        return new ArrayList();
    }

    @Override
    public final TaskExecutor<BatchDetailList> createRefreshTask() {
        // Takes the API from FeedApiProvider rather than the feedApi field, so it does not depend
        // on that field being set.
        return isProfilePage();
    }

    /**
     * The id set is fixed, so there is no further page to load.
     */
    @Override
    public final TaskExecutor<BatchDetailList> createLoadMoreTask() {
        return null;
    }
}
