package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Told by AbsFeedFragment each time a feed video comes on screen; nothing in the tree reads which
 * videos were shown, so it keeps nothing.
 */
public final class AwemeShowTracker {
    public static final AwemeShowTracker instance = new AwemeShowTracker();

    public final void onShow(Aweme aweme) {
    }
}
