package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the aweme list of a music, effect, challenge or the marketplace.
 */
public final class AwemeListFetcher extends BaseFeedFetcher {

    public final String targetId;

    public AwemeListFetcher(String secUid, String targetId, String pageType,
                             int sourceId, String currentUserId, boolean isRefresh) {
        super(secUid, pageType, sourceId, currentUserId, isRefresh);
        this.targetId = targetId;
    }

    // -------------------------------------------------------------------------
    // Core routing logic
    // -------------------------------------------------------------------------

    /**
     * Selects and returns the correct API call based on pageType.
     * Always resumes from the cursor of the last response.
     */
    private TaskExecutor<CursorAwemeListResponse> isProfilePage() {
        CursorAwemeListResponse lastResult = (CursorAwemeListResponse) data;
        // Cursor is 0 until a response exists, so the first request starts from the beginning.
        long cursor = 0L;
        if (lastResult != null) {
            cursor = lastResult.getCursor();
        }
        return isProfilePage(cursor);
    }

    /**
     * Selects and returns the correct API call based on pageType, starting from the given cursor.
     */
    private TaskExecutor<CursorAwemeListResponse> isProfilePage(long cursor) {
        // A pageType that matches no case, or a null feedApi, falls through to the null return
        // below.
        switch (pageType) {

            // -- Music --------------------------------------------------------
            case "music":
                if (feedApi != null) {
                    // All four queries ask for 12 items per page.
                    return feedApi.queryMusicAwemeList(targetId, cursor, 12, 2);
                }
                break;

            // -- Effect / sticker ---------------------------------------------
            case "effect":
                if (feedApi != null) {
                    return feedApi.queryStickerAwemeList(
                            targetId, cursor, 12, 5, 2);
                }
                break;

            // -- Challenge ----------------------------------------------------
            case "challenge":
                if (feedApi != null) {
                    return feedApi.queryChallengeAwemeList(
                            targetId, cursor, 12, 5, 0);
                }
                break;

            // -- Marketplace --------------------------------------------------
            case "marketplace":
                if (feedApi != null) {
                    // The marketplace query is the only one sent without targetId.
                    return feedApi.queryMarketplaceAwemeList(cursor, 12, 2);
                }
                break;
        }

        return null;
    }

    // -------------------------------------------------------------------------
    // BaseFeedFetcher overrides
    // -------------------------------------------------------------------------

    /** Starts again from the first page (cursor 0). */
    @Override
    public final TaskExecutor<CursorAwemeListResponse> createRefreshTask() {
        return isProfilePage(0L);
    }

    /** Resumes from the cursor of the last response; the cursor is taken inside isProfilePage(). */
    @Override
    public final TaskExecutor<CursorAwemeListResponse> createLoadMoreTask() {
        return isProfilePage();
    }

    /**
     * Returns empty list if response or its items are null.
     */
    @Override
    public final List extractItems(PagedResponse response) {
        List items = null;
        CursorAwemeListResponse listResponse = (CursorAwemeListResponse) response;
        if (listResponse != null) {
            items = listResponse.getItems();
        }
        // Returns the response's list as is when present. It falls back to a new empty list only
        // when the response or its items are null.
        return (items != null) ? items : new ArrayList();
    }

    @Override
    public final void onAwemeLoaded(Aweme aweme) {
        removeItem(aweme);
    }

    /**
     * Returns the current accumulated items, or null if no response yet.
     */
    @Override
    public final List<Aweme> getItems() {
        CursorAwemeListResponse response = (CursorAwemeListResponse) data;
        if (response != null) {
            return response.getItems();
        }
        // Returns null, not an empty list, before the first response.
        return null;
    }
}
