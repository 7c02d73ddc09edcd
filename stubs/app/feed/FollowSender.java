package app.feed;

/**
 * Plain stand-in for the outside event log's recommended account event (what the user did with a
 * recommended account): its name appears nowhere in the tree, so nothing is logged.
 */
public final class FollowSender {
    public static void report(RecActionType action, FollowParams params) {
    }
}
