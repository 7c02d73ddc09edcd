package app.feed;

import android.text.TextUtils;

/**
 * Records what the user did with a video (like, share, download, play...) in the per-aweme action
 * flags that the offline cache writes to its records and sorts by.
 */
public final class UserActionTracker {

    /**
     * enterFrom names the page the action came from; the flags are kept per aweme id only. The map
     * takes no null key, so an action on an item without id is dropped.
     */
    public static void logAction(String awemeId, String enterFrom, UserActionType type, TriStateFlag flag) {
        if (TextUtils.isEmpty(awemeId)) {
            return;
        }
        OfflineFeedState.getCacheMap().computeIfAbsent(awemeId, id -> new CacheExtras()).userActions.put(type, flag);
    }
}
