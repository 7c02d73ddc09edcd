package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Makes the item selected on a detail page the app's current item for that page's list, the way
 * the profile pager does: EventBusPoster keeps it (and its page key and request id) for the
 * bridge methods and list updates.
 */
public final class FeedSyncHelper {
    private FeedSyncHelper() {
    }

    public static void syncAweme(String pageKey, Aweme aweme) {
        String requestId = aweme.requestId == null ? "" : aweme.requestId;
        EventBusPoster.setCurrentAweme(aweme, pageKey, requestId);
    }
}
