package app.feed;

/**
 * Plain stand-in for the outside event log's recommended-account events: what the user did with a
 * recommended account (the action and its follow parameters), and how a recommended-card fetch
 * ended. Their names appear nowhere in the tree, so nothing is logged.
 */
public final class HomepageEventReporter {
    private HomepageEventReporter() {
    }

    public static void report(RecActionType action, FollowParams params) {
    }

    public static void report(String scene, boolean success, boolean empty, boolean mafEnabled, Integer errorCode) {
    }
}
