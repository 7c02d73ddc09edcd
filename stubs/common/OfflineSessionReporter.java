package common;

/**
 * Plain stand-in for the outside event log's offline session event (the offline session left
 * pending, reported once): its name appears nowhere in the tree, so nothing is logged, and no
 * session is kept pending for it.
 */
public final class OfflineSessionReporter {

    private OfflineSessionReporter() {
    }

    public static boolean hasOfflineSession() {
        return false;
    }

    public static void report() {
    }
}
