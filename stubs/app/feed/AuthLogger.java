package app.feed;

/**
 * Plain stand-in for the outside event log's third-party sign-in opened event (by its platform
 * name): its name appears nowhere in the tree, so nothing is logged.
 */
public final class AuthLogger {

    private AuthLogger() {
    }

    public static void report(String platform) {
    }
}
