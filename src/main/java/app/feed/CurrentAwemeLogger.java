package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The item the user looks at, as the feed last reported it: the item, the hash of its activity,
 * its request id and the page it shows on.
 */
public final class CurrentAwemeLogger {
    public static volatile Aweme lastAweme;
    public static volatile String activityHash;
    public static volatile String requestId;
    public static volatile String pageName;

    private CurrentAwemeLogger() {
    }

    public static void setPageName(String name) {
        pageName = name;
    }

    public static void record(Aweme aweme, String activityHash, String requestId) {
        lastAweme = aweme;
        CurrentAwemeLogger.activityHash = activityHash;
        CurrentAwemeLogger.requestId = requestId;
    }
}
