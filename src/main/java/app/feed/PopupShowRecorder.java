package app.feed;

import java.util.LinkedList;

/**
 * What the recommend popups have recorded about their past shows, read through the current
 * account's PermissionDialogStore (PermissionDialogHolder): how many times the ask was shown (its
 * reask count), when a platform's ask was last shown, and whether the friends tab has had its
 * ask. It also drops the popup events PopupSceneDispatcher has queued.
 */
public final class PopupShowRecorder {
    public static final PopupShowRecorder INSTANCE = new PopupShowRecorder();

    public static PopupShowRecorder getInstance() {
        return INSTANCE;
    }

    /** The times the ask of dialogSource was shown so far; 0 with no store. */
    public int getShowIndex(BaseRecommendSource dialogSource) {
        PermissionDialogStore store = PermissionDialogHolder.getInstance();
        return store != null ? store.getReaskCount(dialogSource) : 0;
    }

    /** When the ask for source was last shown (offset-adjusted ms), 0 if never or with no store. */
    public long getTimestamp(RecommendSource source, BaseRecommendSource dialogSource) {
        PermissionDialogStore store = PermissionDialogHolder.getInstance();
        return store != null ? store.getLastShowTime(source, dialogSource) : 0L;
    }

    /**
     * Whether the friends tab may show its ask as a normal (auto) popup: once it has been shown
     * there; before that the first show is a must-show.
     */
    public boolean isPopupEnabled() {
        PermissionDialogStore store = PermissionDialogHolder.getInstance();
        return store != null && store.hasShownOnFriendsTab();
    }

    /** Empties the popup scenes queued behind PopupSceneDispatcher's pending queue. */
    public void resetPending() {
        ViewModelState queue = PopupSceneDispatcher.INSTANCE.getPendingQueue();
        if (queue != null) {
            queue.pendingPairs.setValue(new LinkedList<>());
        }
    }
}
