package app.feed;

import Y.ACallableS0S1001100_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads profile and collection feeds, chosen by pageType.
 */
public final class ProfileFeedFetcher extends BaseFeedFetcher {

    /**
     * Page tag returned by getPageTag() and the user id sent with the profile, likes and repost
     * requests.
     */
    public final String userId;
    public final String secUserId;

    public ProfileFeedFetcher(String feedKey, String pageType, int sourceId,
                               String userId, String secUserId, String locationTag,
                               boolean isRefresh) {
        super(feedKey, pageType, sourceId, locationTag, isRefresh);
        this.userId = userId;
        this.secUserId = secUserId;
    }

    // -------------------------------------------------------------------------
    // Core routing logic
    // -------------------------------------------------------------------------

    /**
     * Selects and returns the correct API call based on pageType.
     * Pulls the latest cursor/minCursor directly from data.
     */
    private TaskExecutor<FeedItemList> isProfilePage() {
        // Both cursors stay 0 until a response exists, so the first request starts from the
        // beginning. cursorA comes from maxCursor and activePage from minCursor.
        long activePage  = 0;
        long cursorA     = 0;

        FeedItemList lastResult = (FeedItemList) data;
        if (lastResult != null) {
            cursorA = lastResult.maxCursor;
        }

        FeedItemList lastResult2 = (FeedItemList) data;
        if (lastResult2 != null) {
            activePage = lastResult2.minCursor;
        }

        // An unmatched pageType gets no task; callers receive null.
        switch (pageType) {

            case "profile_private":
                return TaskExecutor.submit(
                        new ProfilePrivateFetchTask(cursorA),
                        ThreadPools.getExecutor(),
                        null);

            case "profile_public":
                return TaskExecutor.submit(
                        new ProfilePublicFetchTask(cursorA, cursorA,
                                userId, secUserId),
                        ThreadPools.getExecutor(),
                        null);

            case "profile_likes":
                return TaskExecutor.submit(
                        new ProfileLikesFetchTask(userId, cursorA, activePage),
                        ThreadPools.getExecutor(),
                        null);

            // Repost paging uses the plain cursor field, not maxCursor.
            case "profile_repost":
                FeedItemList repostResult = (FeedItemList) data;
                long repostCursor = (repostResult != null) ? repostResult.cursor : 0;
                return TaskExecutor.submit(
                        new ACallableS0S1001100_1(userId, repostCursor, 1),
                        ThreadPools.getExecutor(),
                        null);

            case "marketplace_favorite":
                // Falls back to the plain cursor when there is no maxCursor
                if (cursorA == 0) {
                    FeedItemList favResult = (FeedItemList) data;
                    cursorA = (favResult != null) ? favResult.cursor : 0;
                }
                // Without a feedApi there is no request, and the method returns null instead of a
                // task.
                if (feedApi != null) {
                    return feedApi.getCollectMarketplaceAweme(10, cursorA);
                }
                return null;

            case "favorite_videos":
                if (cursorA == 0) {
                    FeedItemList favResult = (FeedItemList) data;
                    cursorA = (favResult != null) ? favResult.cursor : 0;
                }
                if (feedApi != null) {
                    return feedApi.getCollectAweme(10, cursorA);
                }
                return null;

            default:
                return null;
        }
    }

    // -------------------------------------------------------------------------
    // BaseFeedFetcher overrides
    // -------------------------------------------------------------------------

    @Override
    public final TaskExecutor<FeedItemList> createRefreshTask() {
        // Refresh and load-more build the same request. Only the cursors read from data
        // decide which page comes back.
        return isProfilePage();
    }

    @Override
    public final TaskExecutor<FeedItemList> createLoadMoreTask() {
        return isProfilePage();
    }

    /**
     * Returns items from the response, or an empty list if null.
     */
    @Override
    public final List extractItems(PagedResponse response) {
        // Returns the response's own items list, not a copy. A null response or null items gives a
        // new empty list.
        List items = null;
        FeedItemList feedList = (FeedItemList) response;
        if (feedList != null) {
            items = feedList.items;
        }
        return (items != null) ? items : new ArrayList();
    }

    @Override
    public final void onAwemeLoaded(Aweme aweme) {
        removeItem(aweme);
    }

    /**
     * Only minCursor is carried over from the new response. Both casts assume data and the
     * response are non-null FeedItemList instances.
     */
    @Override
    public final void updateMinCursor(PagedResponse response) {
        ((FeedItemList) data).minCursor = ((FeedItemList) response).minCursor;
    }

    /**
     * Returns the current accumulated items, or null if no response yet.
     */
    @Override
    public final List<Aweme> getItems() {
        // Returns null, not an empty list, before the first response.
        if (data == null) {
            return null;
        }
        return ((FeedItemList) data).getItems();
    }

    @Override
    public final String getPageTag() {
        return userId;
    }
}
