package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * On a post of one photo the pager has nowhere to go: a sideways swipe there is handled here,
 * once per item.
 */
public final class SinglePhotoSwipe {
    public static final SinglePhotoSwipe instance = new SinglePhotoSwipe();

    public String handledAid;
    public int handledCount;

    /**
     * Plain stand-in for the settings-server switch of this handling: its key appears nowhere in
     * the tree, so it answers its absent state (off).
     */
    public static boolean isEnabled() {
        return false;
    }

    /** fromUser: the swipe was a gesture rather than a page change made by code. */
    public void handle(Aweme aweme, boolean fromUser) {
        if (aweme == null || aweme.aid == null || aweme.aid.equals(handledAid)) {
            return;
        }
        handledAid = aweme.aid;
        handledCount++;
    }
}
