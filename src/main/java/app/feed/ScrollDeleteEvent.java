package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Data of the "feed_scroll_with_delete_event" bus event: the feed of feedType scrolls one item on
 * (or back), optionally showing a toast, and may remove deletedAweme once the scroll is done.
 * With checkScrolling, nothing happens while the pager is still scrolling.
 */
public final class ScrollDeleteEvent {
    public final String feedType;
    public final Aweme deletedAweme;
    public final boolean toNext;
    public final boolean checkScrolling;
    public final boolean deleteAfterScroll;
    public final Integer toastRes;

    public ScrollDeleteEvent(String feedType, Aweme deletedAweme, boolean toNext, boolean checkScrolling,
            boolean deleteAfterScroll, Integer toastRes) {
        this.feedType = feedType;
        this.deletedAweme = deletedAweme;
        this.toNext = toNext;
        this.checkScrolling = checkScrolling;
        this.deleteAfterScroll = deleteAfterScroll;
        this.toastRes = toastRes;
    }
}
