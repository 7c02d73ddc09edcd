package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Checks on an ad item before its ad events are sent. The ad service that could ask for an ad's
 * events to be held back is not part of this build, so it answers no: nothing is suppressed.
 */
public final class AdChecks {
    private AdChecks() {
    }

    /** Whether the ad events of this item are held back; never, see above. */
    public static boolean isLogSuppressed(Aweme aweme) {
        return false;
    }
}
