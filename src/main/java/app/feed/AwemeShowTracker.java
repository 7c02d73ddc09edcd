package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the ids of the feed videos shown in this process (AbsFeedFragment tells it each time a
 * video comes on screen), in the order they were first shown.
 */
public final class AwemeShowTracker {
    public static final AwemeShowTracker instance = new AwemeShowTracker();

    public final Set<String> shownIds = Collections.synchronizedSet(new LinkedHashSet<>());

    public final void onShow(Aweme aweme) {
        if (aweme != null && aweme.aid != null) {
            shownIds.add(aweme.aid);
        }
    }
}
